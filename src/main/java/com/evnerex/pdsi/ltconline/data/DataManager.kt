/*
 * Connects the API to the local Room cache. getRibots exposes the DAO's joined Flowable, and
 * syncRibots fetches the remote list on the io scheduler. It then replaces the Name and Profile
 * tables with that list inside one transaction. Callers read only from the database, and Room
 * re-emits to getRibots observers once the transaction commits.
 */
package com.evnerex.pdsi.ltconline.data

import com.evnerex.pdsi.ltconline.App
import com.evnerex.pdsi.ltconline.data.model.Name
import com.evnerex.pdsi.ltconline.data.model.Profile
import com.evnerex.pdsi.ltconline.data.model.Ribot
import com.evnerex.pdsi.ltconline.data.remote.ApiService

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DataManager @Inject
constructor(private val mApiService: ApiService) {

    // Each read asks the DAO again, so every access returns a Flowable from Room.
    val getRibots: Flowable<List<Ribot>>
        get() = App.appDb.ribotDao().ribot

    // Returns the subscription so the caller can dispose it. The database writes run on the io
    // thread that delivers the list.
    fun syncRibots(): Disposable? {
        return mApiService.getRibots()
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    App.appDb.beginTransaction()
                    // The deletes and inserts share one transaction, so observers never see the
                    // tables half-emptied.
                    try {
                        App.appDb.ribotDao().deleteName()
                        App.appDb.ribotDao().deleteProfile()

                        // An exception part way, such as a missing name hitting !!, rolls both
                        // tables back to the previous sync.
                        list.forEach { ribot ->
                            val name = Name(
                                    nameId = null,
                                    first = ribot.profile.name!!.first,
                                    last = ribot.profile.name!!.last
                            )

                            // Each Name is inserted just before its Profile, so they are written
                            // in pairs. The DAO's join pairs rows by profile_id equal to name_id.
                            App.appDb.ribotDao().addName(name)

                            val profile = Profile(
                                    profileId = null,
                                    id = ribot.profile.id,
                                    email = ribot.profile.email,
                                    avatar = ribot.profile.avatar,
                                    dateOfBirth = ribot.profile.dateOfBirth,
                                    hexColor = ribot.profile.hexColor,
                                    bio = ribot.profile.bio,
                                    isActive = ribot.profile.isActive,
                                    name = name
                            )
                            App.appDb.ribotDao().addProfile(profile)

                        }
                        App.appDb.setTransactionSuccessful()
                    } catch (e: Exception) {
                        // The exception is caught here, so the subscriber's error handler never
                        // sees it.
                        e.printStackTrace()
                    } finally {
                        // Runs on every path and commits only if setTransactionSuccessful was
                        // reached.
                        App.appDb.endTransaction()
                    }
                }, { e -> e.printStackTrace() })
    }
}
