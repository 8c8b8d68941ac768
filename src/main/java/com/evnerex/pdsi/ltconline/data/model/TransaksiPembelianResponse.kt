/*
 * Gson-mapped, parcelable reply to the purchase transaction list request; acknowledge,
 * responseCode and responseMessage are nullable, while the responseData list is declared non-null.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransaksiPembelianResponse(

    @SerializedName("acknowledge")
    val acknowledge: Boolean?,

    @SerializedName("responseCode")
    val responseCode: String?,

    @SerializedName("responseMessage")
    val responseMessage: String?,

    @SerializedName("responseData")
    val responseDataTransaksiPembelian: List<ResponseDataTransaksiPembelian>
): Parcelable
