/*
 * Holds one material line parsed from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName, and is Parcelable so it can be passed in a Bundle or Intent.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so a new property is
 * parcelled automatically; hargaTotal is stored once at construction and does not follow later
 * changes to the var qty or hargaSatuan.
 */
@Parcelize
data class MaterialItem(
        @SerializedName("ItemID")
        val itemID: Int?,
        @SerializedName("ReqID")
        val reqID: String?,
        @SerializedName("SeqItem")
        val seqItem: Int?,
        @SerializedName("MATNR")
        val mATNR: String?,
        @SerializedName("MatPartNo")
        val matPartNo: String?,
        @SerializedName("MATDesc")
        val mATDesc: String?,
        @SerializedName("UoM")
        val uoM: String?,
        @SerializedName("MATType")
        val mATType: String?,
        @SerializedName("Qty")
        var qty: Int?,
        @SerializedName("Actual_Qty")
        var actualQty: Int?,
        @SerializedName("HargaSatuan")
        var hargaSatuan: Int?,
        @SerializedName("QtySent")
        var qtySent: Int?,
        @SerializedName("HargaTotal")
        val hargaTotal: Int?,
        @SerializedName("MATDescDetail")
        val mATDescDetail: String?
) : Parcelable
