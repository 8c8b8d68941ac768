/*
 * Gson model of a user validation reply, holding a status and a message.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ValidateUser(
    @SerializedName("Status")
    val status: String?,

    @SerializedName("Message")
    val message: String?
)
