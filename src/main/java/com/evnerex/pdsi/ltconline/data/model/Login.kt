/*
 * Gson-mapped login response whose fields are all nullable, so missing keys give null.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class Login(
        @SerializedName("acknowledge") val acknowledge: Boolean?,
        @SerializedName("responseCode") val responseCode: String?,
        @SerializedName("responseMessage") val responseMessage: String?,
        @SerializedName("responseData") val responseData: ResponseData?
)
