/*
 * Room DAO over the Name and Profile tables, with per-table inserts and bulk deletes. It also
 * offers an observable join that maps paired rows to Ribot.
 */
package com.evnerex.pdsi.ltconline.data.local

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

import com.evnerex.pdsi.ltconline.data.model.Name
import com.evnerex.pdsi.ltconline.data.model.Profile
import com.evnerex.pdsi.ltconline.data.model.Ribot

import io.reactivex.Flowable

@Dao
interface RibotDao {

    /**
     * A profile appears only when its profile_id equals some name's name_id.
     */
    @get:Query("SELECT * FROM Profile " + "INNER JOIN Name ON Profile.profile_id == Name.name_id")
    val ribot: Flowable<List<Ribot>>

    @Insert
    fun addName(name: Name)

    @Query("DELETE FROM Name")
    fun deleteName()

    @Insert
    fun addProfile(profile: Profile)

    @Query("DELETE FROM Profile")
    fun deleteProfile()

}
