package com.evnerex.pdsi.ltconline.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.evnerex.pdsi.ltconline.App
import com.evnerex.pdsi.ltconline.data.DataManager

import javax.inject.Inject

/**
 * Refreshes the local ribot tables from the backend each time it is started.
 */
class RibotSyncService : Service() {

    @Inject
    lateinit var mDataManager: DataManager

    override fun onCreate() {
        super.onCreate()
        App.component(this).inject(this)
    }

    // syncRibots runs on its own io thread, so the service stops as soon as the sync is handed
    // over; the sync finishes without it.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mDataManager.syncRibots()
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
