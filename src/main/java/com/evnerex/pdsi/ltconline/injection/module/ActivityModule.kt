/*
 * Module that keeps the activity but provides no bindings.
 */
package com.evnerex.pdsi.ltconline.injection.module

import android.app.Activity

import dagger.Module

@Module
class ActivityModule(private val mActivity: Activity)
