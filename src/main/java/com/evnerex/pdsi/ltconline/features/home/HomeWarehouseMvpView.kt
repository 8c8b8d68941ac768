/*
 * Contract through which a presenter reports a failure or an empty result.
 */
package com.evnerex.pdsi.ltconline.features.home

import com.evnerex.pdsi.ltconline.features.base.MvpView

interface HomeWarehouseMvpView : MvpView {
    fun showError()

    fun showEmpty()

}
