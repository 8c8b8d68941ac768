package com.evnerex.pdsi.ltconline

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.data.model.LoginBody
import com.evnerex.pdsi.ltconline.data.model.ResponseData
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiHeaderData
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.UserUtil
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import ltcbackend.LtcBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /** Serves [data] from a new stand-in instead, so a test can change it or read it back. */
    fun serve(data: JsonObject) {
        backend.stop()
        backend = LtcBackend(0, data)
        System.setProperty("ltc.api.url", backend.url())
    }

    /** Logs in through the app's own ApiService and stores the reply, as LoginActivity does. */
    fun storeLogin(username: String, password: String) {
        Hawk.put(Cons.LOGIN, App.component(app).apiService().login(LoginBody(username, password)).blockingFirst())
    }

    /** Stores a login whose token the backend does not know. */
    fun storeExpiredLogin(username: String, role: String) =
            Hawk.put(Cons.LOGIN, Login(true, "0", "", ResponseData("expired", "$username@ltc.test", username, role)))

    /** Waits until [activity] starts the login screen, and checks that the stored login is gone. */
    fun awaitLoginScreen(activity: Activity) {
        waitUntil("the login screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(Hawk.get<Login>(Cons.LOGIN))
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

    /** Reads one request as the app does, through its own ApiService and the stored token. */
    fun header(reqId: String): TransaksiHeaderData = detail(reqId).responseData!!.headerData!!

    private fun detail(reqId: String): TransaksiDetailList =
            App.component(app).apiService().getTrxDetail(UserUtil.get().token!!, reqId).blockingFirst()

    fun openDetail(reqId: String): TransaksiDetailActivity =
            launch(TransaksiDetailActivity::class.java, TransaksiDetailActivity.getStartIntent(app, detail(reqId)))

    fun findView(root: View, predicate: (View) -> Boolean): View? = when {
        predicate(root) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findView(root.getChildAt(it), predicate) }.firstOrNull()
        else -> null
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
            Robolectric.buildActivity(cls, intent).setup().get()

    /** The texts of the shown TextViews under [root], only those with [id] when it is given. */
    fun shownTexts(root: View, id: Int = 0): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it), id) }
        root is TextView && (id == 0 || root.id == id) -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun snackbarText(activity: Activity): String? =
            activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Waits for a showing AlertDialog other than [previous] and returns it. */
    fun awaitDialog(previous: android.app.Dialog? = null): AlertDialog {
        waitUntil("a dialog") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== previous && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Presses a dialog button; the dialog runs its listener through the main looper. */
    fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogMessage(dialog: AlertDialog): String =
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
}
