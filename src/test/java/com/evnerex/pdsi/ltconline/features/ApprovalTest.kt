/*
 * End-to-end tests of the approve and reject buttons on a request's detail screen against the
 * backend from AppTestBase. Each test logs in through the real ApiService, opens a request,
 * answers the dialogs and checks the outcome. The first two read the stored status back from the
 * backend. The last two cover a token the backend does not know and a backend that is down.
 */
package com.evnerex.pdsi.ltconline.features

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApprovalTest : AppTestBase() {

    @Test
    fun approveWarnsAboutTheSapPoPostsAndClosesTheDetail() {
        storeLogin("atasan", "atasan123")
        val detail = openDetail("REQ-0002")
        // The button only asks first; nothing is sent until the positive button is pressed.
        detail.findViewById<Button>(R.id.btnConfirm).performClick()

        val ask = awaitDialog()
        assertEquals("System akan melakukan create PO ke SAP. Anda yakin akan melanjutkan proses ini?", dialogMessage(ask))
        press(ask, DialogInterface.BUTTON_POSITIVE)
        // Passing the question dialog makes awaitDialog wait for a different dialog, so the reply
        // is not mistaken for the question.
        val reply = awaitDialog(ask)
        assertEquals("Transaksi disetujui: REQ-0002", dialogMessage(reply))
        press(reply, DialogInterface.BUTTON_NEUTRAL)

        assertTrue(detail.isFinishing)
        // Read back through ApiService, so this checks what the backend stored, not what the
        // screen showed.
        assertEquals("P5", header("REQ-0002").trxReqStatus)
    }

    @Test
    fun rejectAsksForTheReasonAndPostsIt() {
        storeLogin("atasan", "atasan123")
        val detail = openDetail("REQ-0001")
        detail.findViewById<Button>(R.id.btnReject).performClick()

        val ask = awaitDialog()
        assertEquals(detail.getString(R.string.reject_messages), dialogMessage(ask))
        // The typed reason is posted with the rejection and comes back as the header's
        // trxApproval.
        ask.findViewById<EditText>(R.id.txtRejectReason)!!.setText("Harga terlalu tinggi")
        press(ask, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Transaksi ditolak: REQ-0001", dialogMessage(awaitDialog(ask)))

        val header = header("REQ-0001")
        assertEquals("RJ", header.trxReqStatus)
        assertEquals("Harga terlalu tinggi", header.trxApproval)
    }

    @Test
    fun anExpiredTokenOnSubmitClearsTheLoginAndOpensTheLoginScreen() {
        storeLogin("atasan", "atasan123")
        val detail = openDetail("REQ-0001")
        // Swapped in after the detail has loaded, so only the submit carries a token the backend
        // rejects.
        storeExpiredLogin("atasan", "A")
        detail.findViewById<Button>(R.id.btnConfirm).performClick()
        press(awaitDialog(), DialogInterface.BUTTON_POSITIVE)

        // The rejected token must clear the stored login and start LoginActivity from the detail
        // screen.
        awaitLoginScreen(detail)
    }

    @Test
    fun aFailedCallOnSubmitShowsItsMessage() {
        storeLogin("atasan", "atasan123")
        val detail = openDetail("REQ-0001")
        // Stopped after the detail has loaded, so only the submit call fails to connect.
        backend.stop()
        detail.findViewById<Button>(R.id.btnConfirm).performClick()
        press(awaitDialog(), DialogInterface.BUTTON_POSITIVE)

        // The snackbar text must start with the connection failure text.
        waitUntil("the error message") { snackbarText(detail)?.startsWith("Failed to connect") == true }
    }
}
