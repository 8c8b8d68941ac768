/*
 * Request body with a single field, which Gson writes under the key UserName.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class ResetPassBody(
    @SerializedName("UserName")
    val userName: String?
)
