/*
 * Reaches the request detail screen, either by clicking the first row of the list's Doing tab or
 * through openDetail, and checks its header fields, its expandable items and the action buttons
 * shown for each role and request status. A row click fetches the request behind a dialog before
 * it starts the detail, so the tests wait on the started activity or on that dialog closing. A
 * request that has vanished meanwhile opens nothing and leaves the list as it was.
 */
package com.evnerex.pdsi.ltconline.features

import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.ExpandableListView
import android.widget.TextView
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.features.base.BaseTabAdapter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiActivity
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity
import ltcbackend.LtcBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TransaksiDetailTest : AppTestBase() {

    @Test
    fun tappingARowOpensItsDetail() {
        storeLogin("gudang", "gudang123")
        val list = launch(TransaksiActivity::class.java)
        // For the warehouse login, tab 1 is Doing, as TransaksiListTest shows; view!! needs the
        // fragment's view to have been created by the launch.
        val doing = (list.findViewById<ViewPager>(R.id.viewPager).adapter as BaseTabAdapter).getItem(1).view!!
        waitUntil("rows") { shownTexts(doing, R.id.txtDeskripsi).isNotEmpty() }
        val recycler = findView(doing) { it is RecyclerView } as RecyclerView
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The detail starts only after the request's reply arrives, not within the click itself.
        waitUntil("the detail screen") { shadowOf(list).peekNextStartedActivity() != null }
        val detail = launch(TransaksiDetailActivity::class.java, shadowOf(list).nextStartedActivity)
        val tabs = detail.findViewById<ViewPager>(R.id.viewPager).adapter!!
        // A warehouse user sees a single Detail tab.
        assertEquals(listOf("Detail"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })
        // The first Doing row is REQ-0003 with PR number 10000103, so these are that request's
        // fields, still at status P6.
        assertEquals(listOf("Filter oli dan udara", "PDSI", "03 Feb 2020", "10 Mar 2020", "10000103",
                "4500001203", "SO-7781", "DO-5531", "P6"),
                listOf(R.id.txtTitle, R.id.txtCompany, R.id.txtCreateDate, R.id.txtDeliveryDate, R.id.txtPRNo,
                        R.id.txtPONo, R.id.txtSONo, R.id.txtDONo, R.id.txtReqStatus)
                        .map { detail.findViewById<TextView>(it).text.toString() })

        val items = detail.findViewById<ExpandableListView>(R.id.expandableListView)
        waitUntil("the items") { shownTexts(items, R.id.txtParent) == listOf("Filter oli", "Filter udara") }
        // Only the expanded second group contributes child rows, so each ID below yields exactly
        // one text.
        items.expandGroup(1)
        waitUntil("the item") { shownTexts(items, R.id.txtItemNo) == listOf("MAT-3002") }
        // Prices are in rupiah with dots grouping thousands, and the total is quantity times unit
        // price: 6 × 310.000 = 1.860.000.
        assertEquals(listOf("K-2020-017", "MAT-3002", "Filter udara", "PC", "6", "Rp 310.000", "Rp 1.860.000"),
                listOf(R.id.txtNoKontrak, R.id.txtItemNo, R.id.txtItemDesc, R.id.txtItemUom, R.id.txtQty,
                        R.id.txtHargaSatuan, R.id.txtTotalHarga).flatMap { shownTexts(items, it) })
        // At status P6 the warehouse gets the single Create LHPB action.
        assertEquals(listOf("Create LHPB"), shownTexts(detail.findViewById(R.id.layoutAction)))
    }

    @Test
    fun aRowWhoseRequestIsGoneOpensNothing() {
        val data = LtcBackend.defaultData()
        serve(data)
        storeLogin("gudang", "gudang123")
        val list = launch(TransaksiActivity::class.java)
        val doing = (list.findViewById<ViewPager>(R.id.viewPager).adapter as BaseTabAdapter).getItem(1).view!!
        waitUntil("rows") { shownTexts(doing, R.id.txtDeskripsi).isNotEmpty() }
        // The request is removed only after the rows are shown, so the row still exists but its
        // lookup on click finds nothing.
        data.getAsJsonArray("requests").removeAll { it.asJsonObject["ReqID"].asString == "REQ-0003" }

        (findView(doing) { it is RecyclerView } as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling the main looper lets the click's dialog appear before the wait checks that it has
        // closed again.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("the reply") { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(shadowOf(list).peekNextStartedActivity())
        // A missing request shows no snackbar either, and the list keeps both rows.
        assertNull(snackbarText(list))
        assertEquals(listOf("Filter oli dan udara", "Bearing dan seal"), shownTexts(doing, R.id.txtDeskripsi))
    }

    @Test
    fun actionBarFollowsTheRoleAndTheStatus() {
        // Stores a fresh login for each call, so the role can change between calls in one test.
        fun actions(username: String, reqId: String): List<String> {
            storeLogin(username, "${username}123")
            return shownTexts(openDetail(reqId).findViewById(R.id.layoutAction))
        }
        // The approver gets APPROVE and REJECT on REQ-0001 and REQ-0002, but nothing on REQ-0003,
        // which is at P6.
        assertEquals(listOf("APPROVE", "REJECT"), actions("atasan", "REQ-0001"))
        assertEquals(listOf("APPROVE", "REJECT"), actions("atasan", "REQ-0002"))
        assertEquals(emptyList<String>(), actions("atasan", "REQ-0003"))
        assertEquals(listOf("Create LHPB"), actions("gudang", "REQ-0003"))
        // The warehouse's Create LHPB appears on REQ-0003 only.
        assertEquals(emptyList<String>(), actions("gudang", "REQ-0001"))
    }
}
