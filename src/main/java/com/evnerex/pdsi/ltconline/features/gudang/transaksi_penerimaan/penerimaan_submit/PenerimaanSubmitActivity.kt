/*
 * Screen that records receipt of goods for one transaction: it asks the presenter for six
 * parameter lists, fills matching spinners in an inflated header, and after a yes/no confirmation
 * sends the selected values with signer details as a BarangDiterima. Each list field and its
 * spinner's adapter are built from the same response in the same order, so a spinner position
 * indexes straight into its list. The two numbers come from intent extras set by getStartIntent.
 * The presenter must be injected and attached before any request, and it reports back through
 * showData, showEmpty, showConfirmation, showEmptyDiterima and showError.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.BarangDiterima
import com.evnerex.pdsi.ltconline.data.model.ResponseDataParameter
import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.ResponseParameter
import com.evnerex.pdsi.ltconline.features.base.BaseActivity
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.PenerimaanSubmitPresenter
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.UserUtil

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_penerimaan_lhpb.*
import kotlinx.android.synthetic.main.content_gudang_penerimaan_lhpb.view.*

import retrofit2.HttpException

/**
 * Acts as the presenter's view and as the click listener for the submit button.
 */
class PenerimaanSubmitActivity : BaseActivity(), PenerimaanSubmitMvpView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: PenerimaanSubmitPresenter

    lateinit var headerView: View
    /**
     * These six lists hold the full parameter records behind each spinner; doReceived reads the
     * record at the spinner's selected position, so a list must be replaced together with its
     * adapter.
     */
    private var aKemasan: List<ResponseDataParameter> = ArrayList()
    private var aQty: List<ResponseDataParameter> = ArrayList()
    private var aSpesifikasi: List<ResponseDataParameter> = ArrayList()
    private var aKondisi: List<ResponseDataParameter> = ArrayList()
    private var aKesimpulan: List<ResponseDataParameter> = ArrayList()
    private var aFungsi: List<ResponseDataParameter> = ArrayList()

    /**
     * Shown when a submission starts and dismissed by whichever result callback the presenter
     * invokes.
     */
    private var mProgressDialog = DialogFactory.createProgressDialog()

    companion object {
        // Both keys share a prefix built from the companion's package, so extras must be written
        // and read through these constants for the lookups to match.
        private val EXTRA_NO_PR = javaClass.getPackage().toString() + ".NO_PR"
        private val EXTRA_NO_TRX = javaClass.getPackage().toString() + ".NO_TRANSAKSI"


        // The PR number is only displayed in the header, while the transaction number goes into
        // the confirmation message and the submitted record.
        fun getStartIntent(context: Context, nopr: String, notr: String): Intent {
            val intent = Intent(context, PenerimaanSubmitActivity::class.java)
            intent.putExtra(EXTRA_NO_PR, nopr)
            intent.putExtra(EXTRA_NO_TRX, notr)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_penerimaan_lhpb)
        // Injection has to come before attachView, because reading the lateinit mPresenter earlier
        // throws UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        mPresenter.attachView(this)
        toolbar.title = "Create LHPB"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        btnSubmit.setOnClickListener(this)
        createHeader()
    }

    private fun createHeader() {
        // One request per parameter type; each is skipped when no token is stored, leaving that
        // spinner without an adapter.
        UserUtil.get().token?.let { mPresenter.getParameter(it, "KEMASAN") }
        UserUtil.get().token?.let { mPresenter.getParameter(it, "QTY") }
        UserUtil.get().token?.let { mPresenter.getParameter(it, "SPEK") }
        UserUtil.get().token?.let { mPresenter.getParameter(it, "KONDISI") }
        UserUtil.get().token?.let { mPresenter.getParameter(it, "KESIMPULAN") }
        UserUtil.get().token?.let { mPresenter.getParameter(it, "FUNGSI") }
        // With a null parent the root's XML layout params are ignored, and addView gives the
        // header default params of layoutSubmit.
        headerView = layoutInflater.inflate(R.layout.content_gudang_penerimaan_lhpb, null)
        headerView.txtNomorPR.setText(intent.getStringExtra(EXTRA_NO_PR))
        layoutSubmit.addView(headerView)
    }

    /**
     * The list's category is taken from its first element only, and the whole list is stored under
     * that category. For example, three records whose first has type "QTY" replace aQty and give
     * spinnerQty three labels. An unknown type or an empty list changes nothing, and a null
     * responseData throws at the !!.
     */
    override fun showData(response: ResponseParameter) {
        if (!response.responseData!!.isEmpty()) {
            if (response.responseData!![0].type == "KEMASAN") {
                aKemasan = response.responseData!!
                // Labels are built index for index from the same list, so label i and record i
                // describe the same choice.
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamKemasan(labels)
            } else if (response.responseData!![0].type == "QTY") {
                aQty = response.responseData!!
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamQty(labels)
            } else if (response.responseData!![0].type == "SPEK") {
                aSpesifikasi = response.responseData!!
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamSpek(labels)
            } else if (response.responseData!![0].type == "KONDISI") {
                aKondisi = response.responseData!!
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamKondisi(labels)
            } else if (response.responseData!![0].type == "KESIMPULAN") {
                aKesimpulan = response.responseData!!
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamKesimpulan(labels)
            } else if (response.responseData!![0].type == "FUNGSI") {
                aFungsi = response.responseData!!
                val labels = Array(response.responseData!!.size) { i -> response.responseData!![i].value }
                setParamFungsi(labels)
            }
        }
    }

    private fun setParamKemasan(arr: Array<String?>) {
        // The action bar's themed context styles the spinner text; this needs the toolbar set as
        // support action bar in onCreate, or the !! throws.
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerKemasan).adapter = adapter
    }

    private fun setParamQty(arr: Array<String?>) {
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerQty).adapter = adapter
    }

    private fun setParamSpek(arr: Array<String?>) {
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerSpesifikasi).adapter = adapter
    }

    private fun setParamKondisi(arr: Array<String?>) {
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerKondisi).adapter = adapter
    }

    private fun setParamKesimpulan(arr: Array<String?>) {
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerKesimpulan).adapter = adapter
    }

    private fun setParamFungsi(arr: Array<String?>) {
        val adapter = ArrayAdapter(supportActionBar!!.themedContext, R.layout.spinner_style, arr)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        headerView.findViewById<Spinner>(R.id.spinnerFungsi).adapter = adapter
    }

    /**
     * Clears both the list and the adapter together so they stay in step.
     */
    override fun showEmpty(type: String) {
        // Separate ifs, each matching the type exactly; a type outside these six clears nothing
        // and shows no message. The Snackbar is anchored to the emptied spinner.
        if (type == "KEMASAN") {
            aKemasan = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerKemasan).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerKemasan), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
        if (type == "QTY") {
            aQty = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerQty).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerQty), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
        if (type == "SPEK") {
            aSpesifikasi = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerSpesifikasi).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerSpesifikasi), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
        if (type == "KONDISI") {
            aKondisi = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerKondisi).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerKondisi), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
        if (type == "KESIMPULAN") {
            aKesimpulan = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerKesimpulan).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerKesimpulan), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
        if (type == "FUNGSI") {
            aFungsi = ArrayList()
            headerView.findViewById<Spinner>(R.id.spinnerFungsi).adapter = null
            Snackbar.make(headerView.findViewById(R.id.spinnerFungsi), R.string.no_data_found, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps the presenter from calling back into a destroyed screen.
        mPresenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow behaves like the back button, yet the result from the superclass
        // is still returned.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                showConfirmationDialog()
            }
        }
    }

    /**
     * doReceived runs only when the user picks yes; the message ends with the transaction number
     * from the extras.
     */
    private fun showConfirmationDialog() {
        DialogFactory.createYesNoDialog(
            this,
            "Anda sudah yakin untuk melakukan konfirmasi kedatangan barang. Transaksi "
                    + intent.getStringExtra(EXTRA_NO_TRX),
            DialogInterface.OnClickListener { _, _ -> doReceived() }
        )
            .show()

    }

    /**
     * Each value is taken by the spinner's selected position; a list that is empty or not loaded
     * yet sends no value.
     */
    private fun doReceived() {
        // Shown before collecting values; it stays up until showEmptyDiterima, showConfirmation or
        // showError dismisses it.
        mProgressDialog.show(fragmentManager, "PenerimaanSubmitActivity")
        // Example: with three packaging records and position 2 selected, aKemasan[2].value is
        // sent. A spinner with no adapter reports position -1 (AdapterView.INVALID_POSITION), so
        // getOrNull yields null.
        val kemasan = aKemasan.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerKemasan).selectedItemPosition)?.value
        val qty = aQty.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerQty).selectedItemPosition)?.value
        val spek = aSpesifikasi.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerSpesifikasi).selectedItemPosition)?.value
        val kondisi = aKondisi.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerKondisi).selectedItemPosition)?.value
        val kesimpulan = aKesimpulan.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerKesimpulan).selectedItemPosition)?.value
        val fungsi = aFungsi.getOrNull(headerView.findViewById<Spinner>(R.id.spinnerFungsi).selectedItemPosition)?.value
        val notransaksi = intent.getStringExtra(EXTRA_NO_TRX)
        // Signer name and NRP are sent as typed, so blank fields arrive as empty strings with no
        // check here.
        val signer = headerView.txtSigner.text.toString()
        val nrp = headerView.txtNrp.text.toString()

        val diterima = BarangDiterima(
            notransaksi,
            kemasan, qty, spek, kondisi, kesimpulan, signer, nrp, fungsi
        )
        // The request goes out only when a token is present.
        UserUtil.get().token?.let { mPresenter.setConfirmationDiterima(it, diterima) }
    }

    override fun showEmptyDiterima() {
        mProgressDialog.dismiss()
        // A generic problem message is shown, since this case carries no server text.
        Snackbar.make(layoutAction, R.string.message_problem_aproval, Snackbar.LENGTH_SHORT).show()
    }

    override fun showConfirmation(r: ResponseDefault) {
        mProgressDialog.dismiss()
        // Only code "00" counts as success; any other code shows the server message in a Snackbar,
        // where a null message prints as "null".
        if (r.responseCode == "00") {
            DialogFactory.createSimpleOkErrorDialog(this, r.responseMessage!!,
                DialogInterface.OnClickListener { _, _ ->
                    val intent = HomeActivity.getStartIntent(this)
                    // CLEAR_TOP removes the screens stacked above an existing HomeActivity, and
                    // finish() also closes this one so the submitted form cannot be reached with
                    // back.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }).show()
        } else {
            Snackbar.make(layoutAction, r.responseMessage.toString(), Snackbar.LENGTH_SHORT).show()
        }


    }

    /**
     * HTTP errors are handled by code; any other Throwable shows its message.
     */
    override fun showError(t: Throwable) {
        mProgressDialog.dismiss()
        // Codes 500 and all other non-401 codes are handled alike: the exception message plus the
        // error state of recyclerView from the activity layout.
        if (t is HttpException) {
            when (t.code()) {
                500 -> {
                    Snackbar.make(btnSubmit, t.message.toString(), Snackbar.LENGTH_SHORT).show()
                    recyclerView.showError()
                }
                401 -> {
                    Snackbar.make(btnSubmit, t.message.toString(), Snackbar.LENGTH_SHORT).show()
                    // A 401 wipes the stored login under Cons.LOGIN before opening LoginActivity;
                    // this screen is not finished and stays in the back stack.
                    Hawk.put(Cons.LOGIN, null)
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                else -> {
                    Snackbar.make(btnSubmit, t.message.toString(), Snackbar.LENGTH_SHORT).show()
                    recyclerView.showError()
                }
            }
        } else Snackbar.make(btnSubmit, t.message.toString(), Snackbar.LENGTH_SHORT).show()
    }
}
