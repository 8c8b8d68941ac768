/*
 * Holds one transaction detail row as Gson decodes it from JSON, and lets it pass between Android
 * components as a Parcelable; each property reads the JSON key named in its @SerializedName.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransaksiDetailData (
    @SerializedName("id")                   val id: String?,
    @SerializedName("PembelianID")          val pembelianID: String?,
    @SerializedName("PembelianNoKontrak")   val pembelianNoKontrak: String?,
    @SerializedName("PembelianSeq")         val pembelianSeq: String?,
    @SerializedName("PembelianItemNo")      val pembelianItemNo: String?,
    @SerializedName("PembelianItemDesc")    val pembelianItemDesc: String?,
    @SerializedName("PembelianItemType")    val pembelianItemType: String?,
    @SerializedName("PembelianItemUom")     val pembelianItemUom: String?,
    @SerializedName("PembelianItemQty")     val pembelianItemQty: String?,
    @SerializedName("PembelianItemActualQty")var pembelianItemActualQty: Int?,
    @SerializedName("PembelianItemTotal")   val pembelianItemTotal: Int?,
    @SerializedName("PembelianItemPrice")   val pembelianItemPrice: Int?,
    @SerializedName("PembelianItemStatus")  val pembelianItemStatus: String?,
    @SerializedName("PembelianItemDetail")  val pembelianItemDetail: String?,
    @SerializedName("PembelianItemCreateDate") val pembelianItemCreateDate: String?

) : Parcelable
