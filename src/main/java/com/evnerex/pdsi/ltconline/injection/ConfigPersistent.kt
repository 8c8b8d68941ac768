package com.evnerex.pdsi.ltconline.injection

import javax.inject.Scope

/**
 * One instance per ConfigPersistentComponent, shared by an activity and its fragments.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigPersistent
