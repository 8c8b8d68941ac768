/*
 * Gson fills this from a JSON object, putting the "headerData" object and the "detailData" array
 * into one header plus a list of detail rows.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResponseDataDetail(
    @SerializedName("headerData")
    val headerData: TransaksiHeaderData?,
    @SerializedName("detailData")
    val detailData: List<TransaksiDetailData?>?
) : Parcelable
