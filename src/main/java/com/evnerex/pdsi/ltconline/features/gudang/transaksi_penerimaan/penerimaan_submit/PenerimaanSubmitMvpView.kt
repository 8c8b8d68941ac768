/*
 * Callbacks the submit presenter makes: parameter data, or an empty result named by its type; a
 * confirmation or its absence; and errors.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit

import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.ResponseParameter
import com.evnerex.pdsi.ltconline.features.base.MvpView

interface PenerimaanSubmitMvpView: MvpView {
    fun showData(response: ResponseParameter)
    fun showConfirmation(r: ResponseDefault)
    fun showError(t: Throwable)
    fun showEmpty(type: String)
    fun showEmptyDiterima()
}
