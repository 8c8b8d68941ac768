/*
 * Shows a list of purchase transactions for one tab status (PLAN, DOING or DONE) and acts as the
 * view that TransaksiPresenter calls back. onActivityCreated injects and attaches the presenter,
 * wires the adapter and recycler view, then calls loadConfirmationPurchase. The presenter's
 * answers come back through showList, showEmpty and showError. isRefresh decides whether showList
 * replaces or appends items, and transaksiPembelianResponse keeps the last non-empty response for
 * onMoreShow. Tapping a row requests that transaction's detail, and showDetail opens the detail
 * screen.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.ResponseDataDetail
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailData
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianResponse
import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiMvpView
import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiPresenter
import com.evnerex.pdsi.ltconline.features.base.BaseFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiAdapter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.UserUtil
import com.evnerex.pdsi.ltconline.widget.ItemOffsetDecoration
import com.taishi.flipprogressdialog.FlipProgressDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_gudang_transaksi.*

import retrofit2.HttpException

class TransaksiListFragment : BaseFragment(), TransaksiMvpView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    /**
     * Set true by onRefresh so the next showList clears the adapter first; set false before a
     * load-more so results are appended. It starts false, so the first load appends to an empty
     * adapter.
     */
    private var isRefresh: Boolean = false

    @Inject
    lateinit var mPresenter: TransaksiPresenter
    /**
     * Stays null until showList receives a non-empty list; an empty response leaves the previous
     * value in place.
     */
    private var transaksiPembelianResponse: TransaksiPembelianResponse? = null

    /**
     * Read once when the fragment is constructed, not on each load, so a role change later is not
     * seen by this instance.
     */
    private val role = UserUtil.get().roleGroupName

    var adapter: TransaksiAdapter = TransaksiAdapter(activity)
    private var mProgressDialog: FlipProgressDialog = DialogFactory.createProgressDialog()

    private var pageSize = 5
    private var pageIndex = 1

    companion object {
        /**
         * Bundle key for the tab name, prefixed with the package's string form.
         */
        private val ARGUMENT_TABS = TransaksiListFragment::class.java.getPackage().toString() + ".ARGUMENT_TABS"

        /**
         * Stores the tab as a string, which loadConfirmationPurchase compares with Tabs names, as
         * in newInstance(Tabs.DONE.name).
         */
        fun newInstance(tabs: String): TransaksiListFragment {
            val fragment = TransaksiListFragment()
            val args = Bundle()
            args.putString(ARGUMENT_TABS, tabs)
            fragment.arguments = args
            return fragment
        }
    }

    enum class Tabs {
        PLAN, DOING, DONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gudang_transaksi, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before attachView, because reading the lateinit mPresenter earlier
        // throws UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        mPresenter.attachView(this)
        adapter.setMore(R.layout.recyclerview_more, this)
        adapter.setNoMore(R.layout.recyclerview_nomore, this)
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The dialog is dismissed later by showDetail, showEmpty, showList's empty branch
                // or showError.
                mProgressDialog.show(activity?.fragmentManager, "TransaksiListFragment")
                val token: String? = UserUtil.get().token
                if (token != null) {
                    // Position indexes the adapter's full data list, so the row's transaction ID
                    // is the one sent to getTrxDetail.
                    val trxId: String? = adapter.allData[position].trxID
                    if (trxId != null) {
                        mPresenter.getTrxDetail(token, trxId)
                    }
                }

            }
        })
        recyclerView.setRefreshListener(this)
        // The recycler shows its progress view until the adapter receives data or
        // showEmpty/showError switches the view.
        recyclerView.setAdapterWithProgress(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(activity!!))
        recyclerView.addItemDecoration(ItemOffsetDecoration(activity!!, R.dimen.item_offset))
        loadConfirmationPurchase()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onRefresh() {
        isRefresh = true
        // Restarts at the first page; together with isRefresh this makes the reload replace the
        // current rows.
        pageIndex = 1
        loadConfirmationPurchase()
    }

    // Keeps loading while the adapter holds fewer items than the last response
    override fun onMoreShow() {
        // Example: with 5 rows loaded and a last response of 12 items, 5 < 12 triggers another
        // load; with 12 of 12 the footer is stopped.
        pageIndex += 1
        val size = adapter.allData.size
        val totalSize = transaksiPembelianResponse?.responseDataTransaksiPembelian!!.size
        if (size < totalSize) {
            // Clearing the flag makes showList append the next results instead of wiping the list.
            isRefresh = false
            loadConfirmationPurchase()
        } else {
            adapter.stopMore()
        }

    }

    override fun onNoMoreShow() {
        adapter.stopMore()
    }

    override fun onMoreClick() {
        adapter.stopMore()
    }

    override fun onNoMoreClick() {
        adapter.stopMore()
    }

    /**
     * Role "A" sends type "approval" and "W" sends "gudang"; any other role sends an empty type.
     * No request goes out when the tab argument matches no Tabs name or the stored token is null.
     */
    private fun loadConfirmationPurchase() {
        var type = ""
        if (role == "A") {
            type = "approval"
        } else if (role == "W") {
            type = "gudang"
        }
        if (arguments?.getString(ARGUMENT_TABS) == TransaksiListFragment.Tabs.PLAN.name) {
            val token: String? = UserUtil.get().token
            if (token != null) {
                // The body carries the role type, "*" and the tab's status string.
                mPresenter.getTransaksiAll(token, TransaksiPembelianBody(type, "*", "PLAN"))
            }
        } else if (arguments?.getString(ARGUMENT_TABS) == TransaksiListFragment.Tabs.DOING.name) {
            val token: String? = UserUtil.get().token
            if (token != null) {
                mPresenter.getTransaksiAll(token, TransaksiPembelianBody(type, "*", "DOING"))
            }
        } else if (arguments?.getString(ARGUMENT_TABS) == TransaksiListFragment.Tabs.DONE.name) {
            val token: String? = UserUtil.get().token
            if (token != null) {
                mPresenter.getTransaksiAll(token, TransaksiPembelianBody(type, "*", "DONE"))
            }
        }
    }

    override fun showList(tpr: TransaksiPembelianResponse) {
        // An empty list hides the dialog and shows the empty view, but it does not clear rows that
        // are already in the adapter.
        if (tpr.responseDataTransaksiPembelian.size > 0) {
            transaksiPembelianResponse = tpr
            if (isRefresh) {
                adapter.clear()
            }
            adapter.addAll(tpr.responseDataTransaksiPembelian)
        } else {
            if (mProgressDialog.isVisible()) {
                mProgressDialog.dismiss()
            }
            recyclerView.showEmpty()
        }
    }

    override fun showDetail(tDetail: TransaksiDetailList) {
        mProgressDialog.dismiss()
        val responseData: ResponseDataDetail? = tDetail.responseData
        // Both responseData and detailData may be null, and the safe calls carry that null through
        // to the check below.
        val list: List<TransaksiDetailData?>? = responseData?.detailData
        // The detail screen opens only for a non-empty list; a missing responseData or detailData
        // opens nothing.
        if (list?.isEmpty() == false) {
            startActivity(TransaksiDetailActivity.getStartIntent(activity!!, tDetail))
        }
    }

    override fun showEmpty() {
        if (mProgressDialog.isVisible()) {
            mProgressDialog.dismiss()
        }
        recyclerView.showEmpty()
    }

    override fun showError(t: Throwable) {
        if (mProgressDialog.isVisible()) {
            mProgressDialog.dismiss()
        }
        // Only HttpException has a status code. A 401 clears the stored login and opens the login
        // screen, while every other failure shows the message in a snackbar and the recycler's
        // error view.
        if (t is HttpException) {
            when (t.code()) {
                401 -> {
                    // Hawk stores null under the login key, so any later read of that key finds no
                    // saved session.
                    Hawk.put(Cons.LOGIN, null)
                    startActivity(Intent(context, LoginActivity::class.java))
                }

                500 -> {
                    // The snackbar is anchored to the host activity's viewPager.
                    Snackbar.make(activity!!.findViewById<ViewPager>(R.id.viewPager), t.message.toString(), Snackbar.LENGTH_SHORT).show()
                    recyclerView.showError()
                }

                else -> {
                    Snackbar.make(activity!!.findViewById<ViewPager>(R.id.viewPager), t.message.toString(), Snackbar.LENGTH_SHORT).show()
                    recyclerView.showError()
                }
            }
        } else {
            // Errors that are not HttpException show the same snackbar and error view.
            Snackbar.make(activity!!.findViewById<ViewPager>(R.id.viewPager), t.message.toString(), Snackbar.LENGTH_SHORT).show()
            recyclerView.showError()
        }
        // Writes the message to standard output, which prints "null" when the throwable has no
        // message.
        print(t.message)
    }
}
