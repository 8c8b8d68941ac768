/*
 * Drives the login form against the backend from AppTestBase. The first test checks that a good
 * login stores the reply, opens Home and finishes, and that a later launch skips the form. The
 * second runs three failing submits on one screen and checks each message. It also checks that no
 * login is stored and the form stays open.
 */
package com.evnerex.pdsi.ltconline.features

import android.widget.Button
import android.widget.EditText
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTestBase() {

    /**
     * Types both fields and clicks login as a user would; the result arrives later through the
     * main looper.
     */
    private fun submit(activity: LoginActivity, username: String, password: String) {
        activity.findViewById<EditText>(R.id.input_username).setText(username)
        activity.findViewById<EditText>(R.id.input_password).setText(password)
        activity.findViewById<Button>(R.id.btn_login).performClick()
    }

    @Test
    fun loginStoresTheLoginOpensHomeAndSkipsTheFormNextTime() {
        val activity = launch(LoginActivity::class.java)
        submit(activity, "gudang", "gudang123")

        // The reply comes back on an io thread, so the main looper must run until LoginActivity
        // finishes.
        waitUntil("Home") { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored reply carries role W for this user, which Home uses to pick the warehouse
        // screen.
        assertEquals("W", Hawk.get<Login>(Cons.LOGIN).responseData!!.role)

        // With a login already stored, LoginActivity opens Home and finishes during setup instead
        // of showing the form.
        val again = launch(LoginActivity::class.java)
        assertTrue(again.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFieldWrongPasswordAndFailedCallEachShowTheirMessage() {
        val activity = launch(LoginActivity::class.java)

        // An empty password gives the form-empty message from the app's resources.
        submit(activity, "gudang", "")
        val formEmpty = activity.getString(R.string.login_msg_form_empty)
        waitUntil("the empty-form message") { snackbarText(activity) == formEmpty }

        submit(activity, "gudang", "salah")
        // This text is compared as a literal because it comes from the backend's reply, not from
        // app resources.
        waitUntil("the server's message") { snackbarText(activity) == "Username atau password salah" }

        // With the backend stopped the call fails, and the generic error string is shown instead
        // of a server message.
        backend.stop()
        submit(activity, "gudang", "gudang123")
        val error = activity.getString(R.string.login_msg_error)
        waitUntil("the error message") { snackbarText(activity) == error }

        // None of the three failures stored a login, and the form stays open for another try.
        assertNull(Hawk.get<Login>(Cons.LOGIN))
        assertFalse(activity.isFinishing)
    }
}
