/*
 * Wraps a response envelope with an acknowledge flag, a code and a message, and carries the detail
 * payload in responseData.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransaksiDetailList (
    @SerializedName("acknowledge")      val acknowledge: Boolean?,
    @SerializedName("responseCode")     val responseCode: String?,
    @SerializedName("responseMessage")  val responseMessage: String?,
    @SerializedName("responseData")     val responseData: ResponseDataDetail?
) : Parcelable
