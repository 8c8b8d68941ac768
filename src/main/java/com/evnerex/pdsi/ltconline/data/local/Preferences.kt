package com.evnerex.pdsi.ltconline.data.local

import android.app.Application

import com.orhanobut.hawk.Hawk

/**
 * Helper class for managing application Preferences
 */

object Preferences {


    /**
     * Must run before any Hawk access; App calls it first in onCreate.
     */
    fun setup(application: Application) {
        Hawk.init(application).build()
    }
}
