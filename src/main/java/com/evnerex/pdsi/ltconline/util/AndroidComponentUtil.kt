/*
 * Wraps two system calls: one turns a manifest component on or off through PackageManager, and the
 * other checks through ActivityManager whether a given service class is among the services running
 * now.
 */
package com.evnerex.pdsi.ltconline.util

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object AndroidComponentUtil {
    fun toggleComponent(context: Context, componentClass: Class<*>, enable: Boolean) {
        val receiver = ComponentName(
                context,
                componentClass
        )
        val pm = context.packageManager
        val newState = when (enable) {
            true -> PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        // DONT_KILL_APP asks the system not to stop the app's process when the component's enabled
        // state changes.
        pm.setComponentEnabledSetting(
                receiver,
                newState,
                PackageManager.DONT_KILL_APP
        )
    }

    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares fully qualified class names. The first match returns true, and an empty
            // running list falls through to false.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
