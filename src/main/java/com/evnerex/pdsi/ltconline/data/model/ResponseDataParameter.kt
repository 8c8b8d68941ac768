/*
 * Gson fills this from a JSON object with uppercase keys ID, VALUE, AKTIF and TYPE.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and unlike ResponseDataDetail this class is not Parcelable.
 */
data class ResponseDataParameter(
    @SerializedName("ID")
    val id: Int?,
    @SerializedName("VALUE")
    val value: String?,
    @SerializedName("AKTIF")
    val aktif: Int?,
    @SerializedName("TYPE")
    val type: String?
)
