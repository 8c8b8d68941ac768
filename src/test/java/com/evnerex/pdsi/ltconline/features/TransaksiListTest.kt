/*
 * Checks the request list screen for the warehouse and approver logins: the toolbar title, the tab
 * titles, the tab selected first and the rows each tab loads from the backend. Rows are compared
 * through their txtDeskripsi texts, in order, by waiting on the fragment views of the tab adapter.
 * Further tests cover pull to refresh after a request is rejected through the API, an empty reply,
 * a rejected or failing login, and TransaksiPresenter on its own, where a new load cancels the one
 * before it.
 */
package com.evnerex.pdsi.ltconline.features

import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import com.evnerex.pdsi.ltconline.App
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.SubmitBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianResponse
import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiMvpView
import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiPresenter
import com.evnerex.pdsi.ltconline.features.base.BaseTabAdapter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiActivity
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian.TransaksiListFragment
import com.evnerex.pdsi.ltconline.util.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TransaksiListTest : AppTestBase() {

    /**
     * The ViewPager's adapter is cast to BaseTabAdapter so that tests can reach each tab's
     * fragment through getItem.
     */
    private fun tabs(activity: TransaksiActivity): BaseTabAdapter =
            activity.findViewById<ViewPager>(R.id.viewPager).adapter as BaseTabAdapter

    private fun titles(activity: TransaksiActivity) =
            tabs(activity).let { tabs -> (0 until tabs.count).map { tabs.getPageTitle(it).toString() } }

    /**
     * Waits for an exact, ordered match, so a row too many or in another order keeps the wait
     * going until it fails.
     */
    private fun awaitRows(activity: TransaksiActivity, tab: Int, descriptions: List<String>) =
            waitUntil("rows $descriptions") {
                shownTexts(tabs(activity).getItem(tab).view!!, R.id.txtDeskripsi) == descriptions
            }

    @Test
    fun warehouseOpensOnDoingAndListsItsRows() {
        storeLogin("gudang", "gudang123")
        val activity = launch(TransaksiActivity::class.java)

        assertEquals(activity.getString(R.string.w_trx_title), activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Plan", "Doing", "Done"), titles(activity))
        // The warehouse opens on its second tab, Doing, rather than on Plan.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        awaitRows(activity, 1, listOf("Filter oli dan udara", "Bearing dan seal"))
        val doing = tabs(activity).getItem(1).view!!
        assertEquals(listOf("10000103", "10000106"), shownTexts(doing, R.id.txtPRNo))
        assertEquals(listOf("P6", "P6"), shownTexts(doing, R.id.txtRecentStatus))
        // The Plan tab loads its rows as well, even though it is not the tab shown.
        awaitRows(activity, 0, listOf("Pompa lumpur rig 05", "Suku cadang mesin diesel", "Kabel listrik rig"))
    }

    @Test
    fun approverSeesDoingAndDone() {
        storeLogin("atasan", "atasan123")
        val activity = launch(TransaksiActivity::class.java)

        assertEquals(activity.getString(R.string.w_trx_title_approval), activity.findViewById<Toolbar>(R.id.toolbar).title)
        // The approver has no Plan tab, so Doing moves to index 0 and Done to index 1.
        assertEquals(listOf("Doing", "Done"), titles(activity))
        awaitRows(activity, 0, listOf("Pompa lumpur rig 05", "Suku cadang mesin diesel"))
        awaitRows(activity, 1, listOf("Filter oli dan udara", "Ban kendaraan operasional", "Kabel listrik rig", "Bearing dan seal"))
    }

    @Test
    fun refreshReloadsTheTabAndAnEmptyReplyShowsTheEmptyView() {
        storeLogin("atasan", "atasan123")
        val activity = launch(TransaksiActivity::class.java)
        val doing = tabs(activity).getItem(0) as TransaksiListFragment
        awaitRows(activity, 0, listOf("Pompa lumpur rig 05", "Suku cadang mesin diesel"))
        val api = App.component(app).apiService()
        val token = UserUtil.get().token!!

        // blockingFirst waits for the rejection's reply before the refresh, so the reload already
        // sees the changed backend.
        api.setSubmit(token, SubmitBody("REQ-0001", "reject", "", "Tidak perlu")).blockingFirst()
        doing.onRefresh()
        // After one rejection, the first of the two rows drops out of Doing.
        awaitRows(activity, 0, listOf("Suku cadang mesin diesel"))

        api.setSubmit(token, SubmitBody("REQ-0002", "reject", "", "Tidak perlu")).blockingFirst()
        doing.onRefresh()
        // With both requests rejected, the reply is empty and the tab shows only the "Tidak ada
        // data" label of EasyRecyclerView's empty view.
        waitUntil("the empty view") { shownTexts(doing.view!!) == listOf("Tidak ada data") }
    }

    @Test
    fun unknownTokenClearsTheLoginAndOpensTheLoginScreen() {
        storeExpiredLogin("gudang", "W")
        val activity = launch(TransaksiActivity::class.java)
        awaitLoginScreen(activity)

        // Back on the list with no stored login, a pull to refresh sends nothing.
        (tabs(activity).getItem(1) as TransaksiListFragment).onRefresh()
    }

    @Test
    fun presenterShowsA00ReplysRowsAndANewLoadCancelsTheLast() {
        storeLogin("atasan", "atasan123")
        val shown = mutableListOf<String>()
        val presenter = TransaksiPresenter(App.component(app).apiService())
        presenter.attachView(object : TransaksiMvpView {
            override fun showList(tpr: TransaksiPembelianResponse) { shown += "${tpr.responseDataTransaksiPembelian.size} rows" }
            override fun showDetail(tDetail: TransaksiDetailList) {}
            override fun showError(t: Throwable) { shown += "error" }
            override fun showEmpty() { shown += "empty" }
        })
        val token = UserUtil.get().token!!

        presenter.getTransaksiConfirmed(token, TransaksiPembelianBody("approval", "*", "DOING"))
        waitUntil("the confirmed list") { shown.size == 1 }
        presenter.getPCUnconfirmed(token, TransaksiPembelianBody("approval", "*", "PLAN"))
        waitUntil("the unconfirmed list") { shown.size == 2 }
        // The confirmed DOING load gives two rows, and the unconfirmed PLAN load gives an empty
        // reply, which goes to showEmpty rather than showList.
        assertEquals(listOf("2 rows", "empty"), shown)

        shown.clear()
        // Two loads are started back to back: DOING would show two rows and DONE four, so seeing
        // only "4 rows" means the first load was cancelled.
        presenter.getTransaksiAll(token, TransaksiPembelianBody("approval", "*", "DOING"))
        presenter.getTransaksiAll(token, TransaksiPembelianBody("approval", "*", "DONE"))
        waitUntil("the last load") { "4 rows" in shown }
        // The pause and the looper idle give a late DOING reply time to arrive, so the assertion
        // below would catch it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("4 rows"), shown)
    }

    @Test
    fun otherHttpErrorShowsASnackbarAndTheErrorView() {
        storeExpiredLogin("gudang", "W")
        // With ltc.api.url set to a v0/ path of the backend, the launch expects HTTP 404 rather
        // than the expired-token path.
        System.setProperty("ltc.api.url", backend.url() + "v0/")
        val activity = launch(TransaksiActivity::class.java)

        waitUntil("the error") {
            // Besides the snackbar, the Doing tab shows only EasyRecyclerView's "Gagal memuat
            // data" error label.
            snackbarText(activity) == "HTTP 404 Not Found" &&
                    shownTexts(tabs(activity).getItem(1).view!!) == listOf("Gagal memuat data")
        }
    }
}
