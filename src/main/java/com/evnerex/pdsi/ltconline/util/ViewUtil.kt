/*
 * Hides the soft keyboard using the token of the activity window's root view, whichever view holds
 * focus.
 */
package com.evnerex.pdsi.ltconline.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ViewUtil {
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
