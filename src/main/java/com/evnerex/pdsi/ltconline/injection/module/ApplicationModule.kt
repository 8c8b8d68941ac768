/*
 * Binds the one Application both as Application and as Context, so both resolve to the same
 * object.
 */
package com.evnerex.pdsi.ltconline.injection.module

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val mApplication: Application) {

    @Provides
    internal fun provideApplication(): Application = mApplication

    @Provides
    internal fun provideContext(): Context = mApplication
}
