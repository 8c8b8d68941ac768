/*
 * Gson fills token, email, username and role from a JSON reply, and absent keys leave fields null.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("token")
    val token: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("role")
    val role: String?
)
