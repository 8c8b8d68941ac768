package com.evnerex.pdsi.ltconline.features.base

/**
 * Marker for the views that a [BasePresenter] reports to.
 */
interface MvpView
