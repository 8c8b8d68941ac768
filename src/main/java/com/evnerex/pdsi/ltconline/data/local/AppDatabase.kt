/*
 * Room database holding the Profile and Name tables at schema version 37, reached through its
 * single DAO.
 */
package com.evnerex.pdsi.ltconline.data.local

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

import com.evnerex.pdsi.ltconline.data.model.Name
import com.evnerex.pdsi.ltconline.data.model.Profile

@Database(entities = arrayOf(Profile::class, Name::class), version = 37, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun ribotDao(): RibotDao
}
