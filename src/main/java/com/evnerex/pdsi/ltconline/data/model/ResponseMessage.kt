/*
 * Status and message pair read by Gson from capitalized keys; either may be null.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Message")
    val message: String?
)
