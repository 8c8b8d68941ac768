/*
 * Checks that launching HomeActivity starts RibotSyncService, and that running that service stores
 * two ribots that can then be read through the data manager. A second test runs a sync against a
 * stopped backend and expects no error to reach RxJava's global error handler.
 */
package com.evnerex.pdsi.ltconline.service

import com.evnerex.pdsi.ltconline.App
import com.evnerex.pdsi.ltconline.AppTestBase
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class RibotSyncServiceTest : AppTestBase() {

    @Test
    fun homeStartsTheSyncAndTheRibotsLandInRoom() {
        storeLogin("gudang", "gudang123")
        val home = launch(HomeActivity::class.java)
        val intent = shadowOf(home).nextStartedService
        assertEquals(RibotSyncService::class.java.name, intent.component!!.className)

        // Robolectric records started services but does not run them, so the test builds the
        // service from the recorded intent and starts it by hand.
        Robolectric.buildService(RibotSyncService::class.java, intent).create().startCommand(0, 1)

        // getRibots can emit before the sync has written anything, so the filter waits for both
        // rows, and the timeout limits that wait to ten seconds.
        val ribots = App.component(app).dataManager().getRibots.subscribeOn(Schedulers.io())
                .filter { it.size == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("r-01 Sari Wulandari", "r-02 Budi Santoso"),
                ribots.map { "${it.profile.id} ${it.profile.name!!.first} ${it.profile.name!!.last}" })
    }

    @Test
    fun aFailedSyncIsNoUnhandledError() {
        backend.stop()
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        // The trampoline io scheduler runs the sync on the calling thread, so any error reaches
        // the recording handler before reset restores the defaults for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            Robolectric.buildService(RibotSyncService::class.java).create().startCommand(0, 1)
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), unhandled)
    }
}
