/*
 * Gson maps a response envelope here: acknowledge flag, code, message and a ResponseDataParameter
 * list, each left null when its JSON key is absent.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ResponseParameter(
    @SerializedName("acknowledge")
    val acknowledge: Boolean?,
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("responseMessage")
    val responseMessage: String?,
    @SerializedName("responseData")
    val responseData: List<ResponseDataParameter>?
)
