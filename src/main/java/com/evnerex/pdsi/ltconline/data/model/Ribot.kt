/*
 * Holds a Profile from JSON "profile"; Room's @Embedded flattens its fields into columns.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.arch.persistence.room.Embedded

import com.google.gson.annotations.SerializedName

data class Ribot(

    @SerializedName("profile")
    @Embedded
    var profile: Profile
)
