package com.evnerex.pdsi.ltconline.util

import android.content.Context
import android.graphics.Typeface
import timber.log.Timber

/**
 * Using reflection to override default typeface
 * NOTICE: DO NOT FORGET TO SET TYPEFACE FOR APP THEME AS DEFAULT TYPEFACE WHICH WILL BE OVERRIDDEN
 * @param context to work with assets
 * @param defaultFontNameToOverride for example "monospace"
 * @param customFontFileNameInAssets file name of the font from assets
 */
object TypefaceUtil {
    fun overrideFont (context: Context, defaultFontNameToOverride: String, customFontFileNameInAssets: String) {
        try {
            val customFontTypeface = Typeface.createFromAsset(context.assets,  customFontFileNameInAssets)

            // getDeclaredField needs the exact, case-sensitive field name, and set(null, ...)
            // works only on a static field.
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(defaultFontNameToOverride)
            defaultFontTypefaceField.isAccessible = true
            defaultFontTypefaceField.set(null, customFontTypeface)
        } catch (e: Exception) {
            Timber.e("Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride)
        }

    }

}
