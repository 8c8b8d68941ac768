package com.evnerex.pdsi.ltconline

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.evnerex.pdsi.ltconline.data.model.LoginBody
import com.evnerex.pdsi.ltconline.util.Cons
import com.orhanobut.hawk.Hawk
import ltcbackend.LtcBackend
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Each test gets a fresh App (built by Robolectric from the manifest) and a fresh stand-in backend
 * on a free loopback port, which the app's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var backend: LtcBackend

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        backend = LtcBackend(0)
        System.setProperty("ltc.api.url", backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Logs in through the app's own ApiService and stores the reply, as LoginActivity does. */
    fun storeLogin(username: String, password: String) {
        Hawk.put(Cons.LOGIN, App.component(app).apiService().login(LoginBody(username, password)).blockingFirst())
    }

    /** Runs the main looper until the condition holds, while replies arrive on io threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
            Robolectric.buildActivity(cls, intent).setup().get()

    fun snackbarText(activity: Activity): String? =
            activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Waits for a new AlertDialog and returns it. */
    fun awaitDialog(previous: android.app.Dialog? = ShadowDialog.getLatestDialog()): AlertDialog {
        waitUntil("a dialog") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== previous && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun dialogMessage(dialog: AlertDialog): String =
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
}
