/*
 * Supplies the view holders for a RecyclerArrayAdapter list of ResponseDataTransaksiPembelian
 * items. Every row, whatever its viewType, is built as a TransaksiViewHolder.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi

import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.evnerex.pdsi.ltconline.data.model.ResponseDataTransaksiPembelian

class TransaksiAdapter(context: FragmentActivity?) : RecyclerArrayAdapter<ResponseDataTransaksiPembelian>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ResponseDataTransaksiPembelian> {
        return TransaksiViewHolder(parent)
    }

}
