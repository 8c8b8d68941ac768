/*
 * Gson-mapped record whose fields read the JSON keys given in their annotations, such as ReqID and
 * NamaSigner.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BarangDiterima(
        @SerializedName("ReqID") val reqID: String?,
        @SerializedName("Kemasan") val kemasan: String?,
        @SerializedName("Quantity") val quantity: String?,
        @SerializedName("Spesifikasi") val spesifikasi: String?,
        @SerializedName("Kondisi") val kondisi: String?,
        @SerializedName("Kesimpulan") val kesimpulan: String?,
        @SerializedName("NamaSigner") val signer: String?,
        @SerializedName("NoPekerja") val nopek: String?,
        @SerializedName("Fungsi") val fungsi: String?
) : Parcelable
