package com.evnerex.pdsi.ltconline.features.base

import android.support.v4.app.Fragment

import com.evnerex.pdsi.ltconline.injection.component.ActivityComponent

open class BaseFragment : Fragment() {

    /**
     * The host activity's component, or null while the fragment has no BaseActivity host.
     */
    fun activityComponent(): ActivityComponent? = (activity as? BaseActivity)?.activityComponent()
}
