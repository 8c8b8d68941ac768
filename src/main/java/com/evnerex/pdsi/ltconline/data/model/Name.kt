/*
 * Holds a first and last name that Room stores as a table row and Gson reads from JSON.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * A null nameId lets Room generate the key when the row is inserted.
 */
@Entity(tableName = "Name")
data class Name(
    @ColumnInfo(name = "name_id")
    @PrimaryKey(autoGenerate = true)
    var nameId: Long?,
    @ColumnInfo(name = "first")
    @SerializedName(value = "first")
    var first: String,
    @ColumnInfo(name = "last")
    @SerializedName(value = "last")
    var last: String
)
