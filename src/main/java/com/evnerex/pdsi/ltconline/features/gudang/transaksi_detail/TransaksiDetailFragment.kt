/*
 * Shows one warehouse transaction, with a header view above an expandable list of its detail
 * lines, and lets the user act on it. newInstance packs the record and flags into arguments.
 * onActivityCreated injects and attaches the presenter, reads the arguments, chooses which action
 * buttons show, and builds the header and adapter. A button click goes through
 * showConfirmationDialog, which opens a yes/no dialog, a rejection dialog or
 * PenerimaanSubmitActivity. The dialogs call doApprove, which shows a progress dialog and sends a
 * SubmitBody through the presenter. The result comes back through showConfirmation, showEmpty or
 * showError, and each of these first dismisses that progress dialog.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.SubmitBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailData
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter
import com.evnerex.pdsi.ltconline.features.base.BaseFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitActivity
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.UserUtil.Companion.get

import javax.inject.Inject

import kotlinx.android.synthetic.main.content_dialog_reject.view.*
import kotlinx.android.synthetic.main.content_gudang_transaksi_header.view.*
import kotlinx.android.synthetic.main.fragment_gudang_transaksi_detail.*

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import retrofit2.HttpException

class TransaksiDetailFragment : BaseFragment(), TransaksiDetailMvpView, View.OnClickListener {

    companion object {
        /**
         * Key names are built from the package object's string form plus a suffix, so the three
         * keys share a prefix and differ only in their endings.
         */
        private val ARGUMENT_MODEL = TransaksiDetailFragment::class.java.`package`.toString()+".ARGUMENT_MODEL"
        private val ARGUMENT_RESPONSE = TransaksiDetailFragment::class.java.`package`.toString()+".ARGUMENT_RESPONSE"
        private val ARGUMENT_ISAPROVAL = TransaksiDetailFragment::class.java.`package`.toString()+".ARGUMENT_ISAPROVAL"

        /**
         * onActivityCreated reads the model and approval flag with !!, so a fragment created
         * without these arguments throws there.
         */
        fun newInstance(argument: TransaksiDetailList, isResponse: Boolean, isApproval: Boolean): TransaksiDetailFragment {
            val f = TransaksiDetailFragment()
            val args = Bundle()
            args.putParcelable(ARGUMENT_MODEL, argument)
            args.putBoolean(ARGUMENT_RESPONSE, isResponse)
            args.putBoolean(ARGUMENT_ISAPROVAL, isApproval)
            f.arguments = args
            return f
        }
    }

    @Inject
    lateinit var mPresenter: TransaksiDetailPresenter
    private lateinit var record: TransaksiDetailList
    private lateinit var headerView: View
    private var isApproval: Boolean = false
    /**
     * One progress dialog serves the whole fragment. doApprove shows it and each presenter
     * callback dismisses it.
     */
    private val mProgressDialog = DialogFactory.createProgressDialog()
    var adapter: TransaksiDetailAdapter?=null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gudang_transaksi_detail, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must run before attachView, because mPresenter is lateinit and throws if read
        // before it is set.
        activityComponent()?.inject(this)
        mPresenter.attachView(this)

        btnConfirm.setOnClickListener(this)
        btnReject.setOnClickListener(this)

        // record must be set here before createHeaderList and the click handlers read it.
        record = arguments!!.getParcelable<TransaksiDetailList>(ARGUMENT_MODEL)
        isApproval = arguments!!.getBoolean(ARGUMENT_ISAPROVAL)

        // The action row's visibility depends on both the mode and the status. In approval mode it
        // shows only for "P2" or "P4", and otherwise only for the Cons status constant. For
        // example, approval mode with status "P3" hides layoutAction, so neither button can be
        // tapped.
        if (isApproval){
            btnConfirm.text="APPROVE"
            btnReject.visibility=View.VISIBLE
            if (record.responseData?.headerData?.trxReqStatus=="P2" ||record.responseData?.headerData?.trxReqStatus=="P4" ){
                layoutAction.visibility=View.VISIBLE
            }else{
                layoutAction.visibility=View.GONE
            }
        }else{
            btnConfirm.text="Create LHPB"
            btnReject.visibility=View.GONE
            if (record.responseData?.headerData?.trxReqStatus==Cons.STATUS_REQUEST_SEND_FROM_TRAKINDO){
                layoutAction.visibility=View.VISIBLE
            }else{
                layoutAction.visibility=View.GONE
            }
        }

        adapter= TransaksiDetailAdapter(activity!!.applicationContext)
        // The cast needs detailData to be non-null, and a null list makes it throw before the list
        // gets an adapter.
        adapter?.setMaterial(record.responseData?.detailData as List<TransaksiDetailData>)

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        expandableListView.addHeaderView(createHeaderList())
        expandableListView.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnConfirm -> showConfirmationDialog(Cons.ACTION_APPROVE)
            R.id.btnReject -> showConfirmationDialog(Cons.ACTION_REJECT)
        }
    }

    private fun showConfirmationDialog(action: Int) {
        // Only ACTION_APPROVE takes the approve or create path. Every other value opens the
        // rejection dialog instead.
        if (action == Cons.ACTION_APPROVE) {
            if (isApproval == true) {
                var msg = "Anda yakin menyetujui transaksi ini?"
                // "P4" changes only the wording. Both messages lead to the same doApprove("T","")
                // call.
                if (record.responseData?.headerData?.trxReqStatus=="P4"){
                    msg="System akan melakukan create PO ke SAP. Anda yakin akan melanjutkan proses ini?"
                }
                DialogFactory.createYesNoDialog(activity!!, msg,
                        DialogInterface.OnClickListener { _, _ ->
                            doApprove("T","")
                        }).show()
            }else{
                // Outside approval mode, confirming opens the submit screen with the PR number and
                // transaction ID as strings. A null value arrives there as the text "null".
                startActivity(PenerimaanSubmitActivity.getStartIntent(activity!!,record.responseData?.headerData?.trxPR.toString(),record.responseData?.headerData?.trxID.toString()))
            }
        } else
            showRejectionDialog(R.string.reject_messages)
    }

    private fun showRejectionDialog(@StringRes message: Int) {
        val view = LayoutInflater.from(activity).inflate(R.layout.content_dialog_reject, null)
        // The reason is read from the inflated view only when the user confirms, so whatever was
        // typed at that moment is sent.
        DialogFactory.createYesNoDialogWithView(activity!!, message, view,
                DialogInterface.OnClickListener { _, _ ->
                    doApprove("F",view.txtRejectReason.text.toString())
                }).show()
    }

    /**
     * "T" sends an approve body with an empty note and "F" sends a reject body carrying the typed
     * reason. If the stored token is null, no request is made.
     */
    private fun doApprove(indicator : String, msg : String){
        mProgressDialog.show(activity?.fragmentManager, "TransaksiDetailFragment")
        if (indicator == "T"){
            val body = SubmitBody(record.responseData?.headerData?.trxID.toString(), "approve", "", "")
            // The token is read from UserUtil at submit time rather than cached, so a login change
            // before this call is picked up.
            val token = get().token
            if (token != null) {
                mPresenter.setSubmit(token, body)
            }
        }
        else if (indicator == "F"){
            val body = SubmitBody(record.responseData?.headerData?.trxID.toString(), "reject", "", msg)
            val token = get().token
            if (token != null) {
                mPresenter.setSubmit(token, body)
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createHeaderList(): View {
        val inflater = LayoutInflater.from(activity)
        headerView = inflater.inflate(R.layout.content_gudang_transaksi_header, null)
        // Joda's DateTime treats a null argument as the current instant, so a missing created or
        // delivery date shows as today.
        val trxCreatedDate = DateTime(record.responseData?.headerData?.trxCreatedDate)
        val trxDeliveryDate = DateTime(record.responseData?.headerData?.trxDeliveryDate)
        // Both dates are cut to a LocalDate and shown as two-digit day, short month name and
        // four-digit year.
        val fmt = DateTimeFormat.forPattern("dd MMM yyyy")

        headerView.txtTitle.text = record.responseData?.headerData?.trxDeskripsi
        headerView.txtCompany.setText(record.responseData?.headerData?.trxCompany)
        headerView.txtCreateDate.setText(trxCreatedDate.toLocalDate().toString(fmt))
        headerView.txtDeliveryDate.setText(trxDeliveryDate.toLocalDate().toString(fmt))
        // PR, PO and DO numbers go through toString(), so a null field shows as "null" rather than
        // leaving the view blank.
        headerView.txtPRNo.setText(record.responseData?.headerData?.trxPR.toString())
        headerView.txtPONo.setText(record.responseData?.headerData?.trxPO.toString())
        headerView.txtSONo.setText(record.responseData?.headerData?.trxSalesOrder)
        headerView.txtDONo.setText(record.responseData?.headerData?.trxDO.toString())
        headerView.txtReqStatus.setText(record.responseData?.headerData?.trxReqStatus)
        return headerView
    }

    /**
     * Handles a successful submit. responseMessage must be non-null, and pressing OK finishes the
     * hosting activity, so the user returns to the previous screen.
     */
    override fun showConfirmation(rm: ResponseDefault) {
        mProgressDialog.dismiss()
        DialogFactory.createSimpleOkErrorDialog(activity!!, rm.responseMessage!!, DialogInterface.OnClickListener { _, _ ->
            activity?.finish()
        }).show()
    }

    /**
     * Called when the submit gets no usable result. A short snackbar anchored on layoutAction
     * reports the problem while the screen stays open.
     */
    override fun showEmpty() {
        mProgressDialog.dismiss()
        Snackbar.make(
                layoutAction,
                R.string.message_problem_aproval,
                Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Splits failures by type. HTTP 401 clears the stored login under Cons.LOGIN and opens
     * LoginActivity. HTTP 500 and any other status show the message and call showError on
     * recyclerView. A non-HTTP throwable only shows its message in a snackbar.
     */
    override fun showError(t: Throwable) {
        mProgressDialog.dismiss()
        when{
            (t is HttpException) -> {
                when (t.code()) {
                    401 -> {
                        Snackbar.make(
                                layoutAction,
                                t.message.toString(),
                                Snackbar.LENGTH_SHORT
                        ).show()
                        // Storing null under Cons.LOGIN discards the saved session before the
                        // login screen is started.
                        Hawk.put(Cons.LOGIN, null)
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    500 -> {
                        Snackbar.make(
                                layoutAction,
                                t.message.toString(),
                                Snackbar.LENGTH_SHORT
                        ).show()
                        recyclerView.showError()
                    }
                    else -> {
                        Snackbar.make(
                                layoutAction,
                                t.message.toString(),
                                Snackbar.LENGTH_SHORT
                        ).show()
                        recyclerView.showError()
                    }
                }
            }
            else -> Snackbar.make(layoutAction, t.message.toString(), Snackbar.LENGTH_SHORT).show()
        }
    }

}
