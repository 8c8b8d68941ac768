/*
 * Robolectric test that resolves the package's launcher intent, runs that activity through setup
 * and checks the login form. It then lays out and draws the whole window into a 480x800 PNG.
 * AppTestBase gives it a fresh App and a backend on a loopback port.
 */
package com.evnerex.pdsi.ltconline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android does: App from the manifest, then the manifest's launcher activity.
 * Also the README's start command: it saves the first screen to target/screenshots/start.png.
 */
class AppStartTest : AppTestBase() {

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, so the saved PNG shows the rendered
     * screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun launcherShowsLoginForm() {
        // Resolved from the manifest's launcher entry, so pointing it at another activity fails
        // the next assertion.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()

        // Checks that App startup initialised Hawk before the activity reads the stored login.
        assertTrue(Hawk.isBuilt())
        // Forces App's database to open, so a failure to create it fails here rather than later.
        App.appDb.openHelper.readableDatabase
        assertEquals(View.VISIBLE, activity.findViewById<EditText>(R.id.input_username).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<EditText>(R.id.input_password).visibility)
        assertEquals("Login", activity.findViewById<Button>(R.id.btn_login).text.toString())

        val root = activity.window.decorView
        // The decor view is measured and laid out explicitly so it has a known 480x800 size
        // matching the bitmap before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        // The path is relative to the working directory, and mkdirs creates target/screenshots
        // when it is missing.
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A size floor, so an empty or nearly empty write fails the test.
        assertTrue(out.length() > 1000)
    }
}
