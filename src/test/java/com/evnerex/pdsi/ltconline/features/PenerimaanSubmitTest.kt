/*
 * Drives the LHPB submit screen under Robolectric and checks what follows a submit: the reply
 * dialog and the way home, the server's message in a snackbar, the request's status and the record
 * the backend keeps. fillAndSubmit waits for the six parameter spinners to load, checks their
 * first entries and changes one, then hands over to submitAndConfirm. submitAndConfirm fills the
 * signer and NRP fields, clicks submit and accepts the confirmation dialog. Each test stores a
 * login before it launches the screen, and the last test stores an expired one.
 */
package com.evnerex.pdsi.ltconline.features

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitActivity
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import ltcbackend.LtcBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PenerimaanSubmitTest : AppTestBase() {

    /**
     * Returns the confirmation dialog, which callers pass to awaitDialog when they wait for the
     * reply dialog that the submit brings.
     */
    private fun submitAndConfirm(lhpb: PenerimaanSubmitActivity): AlertDialog {
        lhpb.findViewById<EditText>(R.id.txtSigner).setText("Andi")
        lhpb.findViewById<EditText>(R.id.txtNrp).setText("751204")
        lhpb.findViewById<Button>(R.id.btnSubmit).performClick()
        val ask = awaitDialog()
        press(ask, DialogInterface.BUTTON_POSITIVE)
        return ask
    }

    private fun fillAndSubmit(lhpb: PenerimaanSubmitActivity): AlertDialog {
        val spinners = listOf(R.id.spinnerKemasan, R.id.spinnerQty, R.id.spinnerSpesifikasi, R.id.spinnerKondisi,
                R.id.spinnerKesimpulan, R.id.spinnerFungsi).map { lhpb.findViewById<Spinner>(it) }
        // A spinner whose adapter is still null counts as not loaded, so the wait lasts until
        // every list has arrived with its two entries.
        waitUntil("six parameter lists") { spinners.all { it.adapter?.count == 2 } }
        assertEquals(listOf("Baik", "Sesuai", "Sesuai", "Baru", "Diterima", "Berfungsi"), spinners.map { it.selectedItem })
        // Index 3 is spinnerKondisi, so the submit sends its second entry rather than the first
        // one checked above.
        spinners[3].setSelection(1)
        return submitAndConfirm(lhpb)
    }

    @Test
    fun createLhpbRecordsTheGoodsAndReturnsHome() {
        val data = LtcBackend.defaultData()
        serve(data)
        storeLogin("gudang", "gudang123")
        val detail = openDetail("REQ-0003")
        detail.findViewById<Button>(R.id.btnConfirm).performClick()
        // The detail's confirm button only records the next intent, so the test launches the
        // activity itself with that intent; the PR number and request ID reach the screen through
        // it.
        val lhpb = launch(PenerimaanSubmitActivity::class.java, shadowOf(detail).nextStartedActivity)
        assertEquals("10000103", lhpb.findViewById<TextView>(R.id.txtNomorPR).text.toString())

        // The confirmation dialog is passed in so that the dialog awaited is the server's reply.
        val reply = awaitDialog(fillAndSubmit(lhpb))
        assertEquals("LHPB tersimpan untuk REQ-0003", dialogMessage(reply))
        // The neutral button of the success reply is what leads home; the three assertions below
        // check the intent it starts and that the screen closes.
        press(reply, DialogInterface.BUTTON_NEUTRAL)

        val home = shadowOf(lhpb).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
        assertTrue(lhpb.isFinishing)
        // After a successful submit, the backend reports REQ-0003 with status P7.
        assertEquals("P7", header("REQ-0003").trxReqStatus)
        // The submit writes into the same JsonObject that serve was given, under the request's
        // "receive" object, so the signer fields can be read back from it here.
        val received = data.getAsJsonArray("requests").map { it.asJsonObject }.first { it["ReqID"].asString == "REQ-0003" }["receive"].asJsonObject
        assertEquals(listOf("Andi", "751204"), listOf("NamaSigner", "NoPekerja").map { received[it].asString })
    }

    @Test
    fun anotherReplyCodeShowsTheServersMessage() {
        storeLogin("gudang", "gudang123")
        val lhpb = launch(PenerimaanSubmitActivity::class.java,
                PenerimaanSubmitActivity.getStartIntent(app, "10000104", "REQ-0004"))

        fillAndSubmit(lhpb)
        // A reply code other than success shows the server's own text and leaves the screen open
        // for another try.
        waitUntil("the server's message") { snackbarText(lhpb) == "Transaksi REQ-0004 tidak dapat diproses" }
        assertFalse(lhpb.isFinishing)
        assertEquals("P7", header("REQ-0004").trxReqStatus)

        // With the backend stopped, the same submit fails on the network and the snackbar shows
        // the exception's message.
        backend.stop()
        submitAndConfirm(lhpb)
        waitUntil("the error message") { snackbarText(lhpb)?.startsWith("Failed to connect") == true }
    }

    @Test
    fun anEmptyParameterListShowsNoDataFoundOnItsSpinner() {
        val data = LtcBackend.defaultData()
        // Removing every parameter of type QTY makes that one list come back empty.
        data.getAsJsonArray("parameters").removeAll { it.asJsonObject["TYPE"].asString == "QTY" }
        serve(data)
        storeLogin("gudang", "gudang123")
        val lhpb = launch(PenerimaanSubmitActivity::class.java,
                PenerimaanSubmitActivity.getStartIntent(app, "10000103", "REQ-0003"))

        val noData = lhpb.getString(R.string.no_data_found)
        waitUntil("no_data_found") {
            snackbarText(lhpb) == noData && lhpb.findViewById<Spinner>(R.id.spinnerKemasan).adapter?.count == 2
        }
        // An empty list gives its spinner no adapter at all, while the other spinners still fill.
        assertNull(lhpb.findViewById<Spinner>(R.id.spinnerQty).adapter)

        // The other lists loaded, so the goods can still be recorded, with no quantity.
        assertEquals("LHPB tersimpan untuk REQ-0003", dialogMessage(awaitDialog(submitAndConfirm(lhpb))))
    }

    @Test
    fun anExpiredTokenClearsTheLoginAndOpensTheLoginScreen() {
        // The login screen also follows when the token is rejected while this screen loads its
        // lists.
        storeExpiredLogin("gudang", "W")
        awaitLoginScreen(launch(PenerimaanSubmitActivity::class.java,
                PenerimaanSubmitActivity.getStartIntent(app, "10000103", "REQ-0003")))
    }
}
