/*
 * Checks that HomeActivity picks its toolbar title and fragment from the stored login's role. The
 * approver login gets the approval fragment, a layered group icon, a button to the request list
 * and a logout. The logout asks first, then clears the stored login and finishes. The warehouse
 * login shows its username and opens the same list through the inquiry button.
 */
package com.evnerex.pdsi.ltconline.features

import android.content.DialogInterface
import android.graphics.drawable.LayerDrawable
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiActivity
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentAtasan
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentWarehouse
import com.evnerex.pdsi.ltconline.util.Cons
import com.orhanobut.hawk.Hawk
import mehdi.sakout.fancybuttons.FancyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTestBase() {

    @Test
    fun approverHomeOpensTheApprovalListAndLogsOut() {
        // storeLogin goes through the backend, so the role that Home reads comes from the server's
        // reply for this user.
        storeLogin("atasan", "atasan123")
        val home = launch(HomeActivity::class.java)
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)

        assertEquals("LTC Mobile: Approval", toolbar.title)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragmentAtasan)
        // The group icon must be a LayerDrawable that holds a layer with id ic_group_count.
        val icon = toolbar.menu.findItem(R.id.ic_group).icon as LayerDrawable
        assertNotNull(icon.findDrawableByLayerId(R.id.ic_group_count))

        home.findViewById<FancyButton>(R.id.btnApprovalLTC).performClick()
        // nextStartedActivity removes the intent it returns, so a later check sees only starts
        // made after this one.
        assertEquals(TransaksiActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<FancyButton>(R.id.btnLogout).performClick()
        // Logout shows a confirmation dialog; only the positive button clears the login and
        // finishes Home.
        press(awaitDialog(), DialogInterface.BUTTON_POSITIVE)
        assertNull(Hawk.get<Login>(Cons.LOGIN))
        assertTrue(home.isFinishing)
    }

    @Test
    fun warehouseHomeShowsTheUserAndOpensTheInquiry() {
        storeLogin("gudang", "gudang123")
        val home = launch(HomeActivity::class.java)

        assertEquals("LTC Mobile: Logistic", home.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragmentWarehouse)
        // txtTitleMenus shows the logged-in username.
        assertEquals("gudang", home.findViewById<TextView>(R.id.txtTitleMenus).text.toString())

        home.findViewById<FancyButton>(R.id.btnInquiry).performClick()
        assertEquals(TransaksiActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
