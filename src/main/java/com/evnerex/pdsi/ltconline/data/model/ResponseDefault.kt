/*
 * Generic reply envelope that Gson fills from an API response.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because responseData is a String, Gson expects a JSON string or null there, not a nested object.
 */
data class ResponseDefault(
    @SerializedName(value = "acknowledge")
    val acknowledge: Boolean?,
    @SerializedName(value = "responseCode")
    val responseCode: String?,
    @SerializedName(value = "responseMessage")
    val responseMessage: String?,
    @SerializedName(value = "responseData")
    val responseData: String?
)
