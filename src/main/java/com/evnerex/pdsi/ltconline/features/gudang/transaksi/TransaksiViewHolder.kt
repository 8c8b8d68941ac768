/*
 * Fills one item_gudang_transaksi row from a ResponseDataTransaksiPembelian. It copies
 * trxDeskripsi, trxPR and trxReqStatus into three TextViews.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.ResponseDataTransaksiPembelian

class TransaksiViewHolder(parent: ViewGroup) : BaseViewHolder<ResponseDataTransaksiPembelian>(parent, R.layout.item_gudang_transaksi) {
    override fun setData(data: ResponseDataTransaksiPembelian) {
        // The views are looked up with findViewById on every bind rather than being cached in the
        // holder.
        itemView.findViewById<TextView>(R.id.txtDeskripsi).text = data.trxDeskripsi
        itemView.findViewById<TextView>(R.id.txtPRNo).setText(data.trxPR)
        itemView.findViewById<TextView>(R.id.txtRecentStatus).setText(data.trxReqStatus)
    }
}
