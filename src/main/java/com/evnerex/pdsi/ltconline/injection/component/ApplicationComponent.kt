/*
 * Root Singleton component over ApplicationModule and NetworkModule. Dependent components such as
 * ConfigPersistentComponent can reach only what its provision methods expose: Context,
 * Application, ApiService and DataManager.
 */
package com.evnerex.pdsi.ltconline.injection.component

import android.app.Application
import android.content.Context

import com.evnerex.pdsi.ltconline.data.DataManager
import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.injection.module.ApplicationModule
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule
import com.evnerex.pdsi.ltconline.service.RibotSyncService

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, NetworkModule::class])
interface ApplicationComponent {

    fun inject(mSyncService: RibotSyncService)

    fun context(): Context

    fun application(): Application

    fun apiService(): ApiService

    fun dataManager(): DataManager
}
