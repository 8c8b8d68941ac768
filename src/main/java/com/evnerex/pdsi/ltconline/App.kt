/*
 * Application class that, at process start, sets up Hawk preferences and Joda-Time and builds the
 * Room database into a static field. It also builds the Dagger application component lazily, and
 * the companion helpers reach it from any Context.
 */
package com.evnerex.pdsi.ltconline

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context

import com.evnerex.pdsi.ltconline.data.local.AppDatabase
import com.evnerex.pdsi.ltconline.data.local.Preferences
import com.evnerex.pdsi.ltconline.injection.component.ApplicationComponent
import com.evnerex.pdsi.ltconline.injection.component.DaggerApplicationComponent
import com.evnerex.pdsi.ltconline.injection.module.ApplicationModule

import net.danlew.android.joda.JodaTimeAndroid

class App : Application() {

    private var mApplicationComponent: ApplicationComponent? = null

    override fun onCreate() {
        super.onCreate()
        setupStorage()
        JodaTimeAndroid.init(this)
        // With fallbackToDestructiveMigration, a version change that has no migration drops and
        // recreates the tables, so the cached data is lost.
        appDb = Room.databaseBuilder(this, AppDatabase::class.java, "room.db").fallbackToDestructiveMigration()
                .build()
    }

    private fun setupStorage() {
        Preferences.setup(this)
    }

    var component: ApplicationComponent
        get() {
            // The component is built on first access and reused after that, unless the setter
            // replaces it.
            if (mApplicationComponent == null) {
                mApplicationComponent = DaggerApplicationComponent.builder()
                        .applicationModule(ApplicationModule(this))
                        .build()
            }
            return mApplicationComponent!!
        }
        set(applicationComponent) {
            this.mApplicationComponent = applicationComponent
        }

    companion object {
        fun get(context: Context): App {
            // Throws ClassCastException if the manifest's application class is not App.
            return context.applicationContext as App
        }

        fun component(context: Context): ApplicationComponent {
            return get(context).component
        }

        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appDb: AppDatabase
    }
}
