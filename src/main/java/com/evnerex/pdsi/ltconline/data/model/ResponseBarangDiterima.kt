/*
 * Gson maps a server reply's acknowledge flag, code, message and data text into these nullable
 * fields.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ResponseBarangDiterima(
    @SerializedName("acknowledge")
    val acknowledge: Boolean?,
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("responseMessage")
    val responseMessage: String?,
    @SerializedName("responseData")
    val responseData: String?
)
