/*
 * Base activity that builds its Dagger activity component once per activity instance and offers a
 * fragment swap helper. The chain runs from the App's application component, through a new
 * ConfigPersistentComponent, to an ActivityComponent bound to this activity.
 */
package com.evnerex.pdsi.ltconline.features.base

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import com.evnerex.pdsi.ltconline.App
import com.evnerex.pdsi.ltconline.injection.component.ActivityComponent
import com.evnerex.pdsi.ltconline.injection.component.DaggerConfigPersistentComponent
import com.evnerex.pdsi.ltconline.injection.module.ActivityModule

open class BaseActivity : AppCompatActivity() {

    private var mActivityComponent: ActivityComponent? = null

    /**
     * Built on first use; the activity and its fragments share it, and with it the
     * ConfigPersistent presenters.
     */
    fun activityComponent(): ActivityComponent {
        // Null only before the first call; every later call returns the same component.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(App.component(this))
                    .build()
                    .activityComponent(ActivityModule(this))
        }
        return mActivityComponent!!
    }

    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) {
        // commit() only schedules the replacement, so the fragment is attached when the manager
        // next runs its pending transactions.
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
