/*
 * Defines the callbacks the purchase presenter uses to hand a loaded list, a transaction detail,
 * an error or an empty result to the screen.
 */
package com.evnerex.pdsi.ltconline.features.ap.pembelian

import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianResponse
import com.evnerex.pdsi.ltconline.features.base.MvpView

/**
 * View contract for the purchase transaction screens
 */
interface TransaksiMvpView : MvpView {

    fun showList(tpr: TransaksiPembelianResponse)

    fun showDetail(tDetail: TransaksiDetailList)

    fun showError(t: Throwable)

    fun showEmpty()

}
