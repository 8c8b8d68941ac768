/*
 * Parcelable body whose fields Gson serializes under the keys ReqID, NextPhase, NextApproval and
 * Catatan; @Parcelize generates the Parcel read and write code.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubmitBody(
    @SerializedName("ReqID")
    val reqID: String?,
    @SerializedName("NextPhase")
    val nextPhase: String?,
    @SerializedName("NextApproval")
    val nextApproval: String?,
    @SerializedName("Catatan")
    val catatan: String?
) : Parcelable
