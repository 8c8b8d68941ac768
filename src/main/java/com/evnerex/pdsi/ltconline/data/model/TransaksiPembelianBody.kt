/*
 * Gson request body with JSON keys type, reqID and status, all required non-null strings.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class TransaksiPembelianBody (
    @SerializedName("type")
    val type: String,

    @SerializedName("reqID")
    val reqID: String,

    @SerializedName("status")
    val status: String
)
