/*
 * Declares the callbacks a presenter uses to show an empty state, an error, or a confirmation
 * response.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail

import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.features.base.MvpView

interface TransaksiDetailMvpView : MvpView {
    fun showEmpty()
    fun showError(t: Throwable)
    fun showConfirmation(rm: ResponseDefault)

}
