/*
 * ConfigPersistent-scoped component on top of ApplicationComponent; its activity subcomponents
 * share its scoped objects.
 */
package com.evnerex.pdsi.ltconline.injection.component

import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import com.evnerex.pdsi.ltconline.injection.module.ActivityModule

import dagger.Component

@ConfigPersistent
@Component(dependencies = [ApplicationComponent::class])
interface ConfigPersistentComponent {

    fun activityComponent(activityModule: ActivityModule): ActivityComponent
}
