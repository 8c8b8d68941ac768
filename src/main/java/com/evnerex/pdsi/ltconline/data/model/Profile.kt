/*
 * Describes a user profile that Gson reads from JSON and Room stores as one row of the Profile
 * table. The nested Name is flattened into that same row by @Embedded, adding its name_id, first
 * and last columns, so reading a profile back needs no join.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * profileId is the local Room key, kept apart from the server's id string.
 */
@Entity(tableName = "Profile")
data class Profile(
    @ColumnInfo(name = "profile_id")
    @PrimaryKey(autoGenerate = true)
    var profileId: Long?,
    @ColumnInfo(name = "id")
    @SerializedName(value ="id")
    var id: String,
    @ColumnInfo(name = "email")
    @SerializedName(value ="email")
    var email: String,
    @ColumnInfo(name = "avatar")
    @SerializedName(value ="avatar")
    var avatar: String?,
    @ColumnInfo(name = "date_of_birth")
    @SerializedName(value ="dateOfBirth")
    var dateOfBirth: String?,
    @ColumnInfo(name = "hex_color")
    @SerializedName(value ="hexColor")
    var hexColor: String?,
    @ColumnInfo(name = "bio")
    @SerializedName(value ="bio")
    var bio: String?,
    @ColumnInfo(name = "is_active")
    @SerializedName(value ="isActive")
    var isActive: Boolean,
    @Embedded
    @SerializedName(value ="name")
    var name: Name?
)
