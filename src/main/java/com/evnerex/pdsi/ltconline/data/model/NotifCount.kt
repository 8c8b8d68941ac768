/*
 * Holds a count Gson reads from the JSON key Count, null if absent.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class NotifCount(
    @SerializedName(value = "Count")
    val count: Int?
)
