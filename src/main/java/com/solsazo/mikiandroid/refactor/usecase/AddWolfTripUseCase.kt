package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.cascadeDelete
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import io.realm.Realm
import timber.log.Timber

/**
 * use case with logic for adding wolf trip data to realm.
 *
 */
class AddWolfTripUseCase(
    private val realmDatabase: RealmDatabase
) {
    /**
     * Add the Trip object to the database while preserving the `fromLogin` element.
     *
     * An already stored trip with the same id is removed with [cascadeDelete] first.
     *
     * @param trip The trip object containing everything necessary.
     * @return Returns true if data already existed in database, false otherwise.
     */
    operator fun invoke(trip: Trip): Boolean {
        Timber.d("About to add wolf trip to Realm")
        var dataAlreadyExists = false

        // All steps run in one transaction, so the delete and the re-insert are applied together
        // or not at all.
        realmDatabase.instance.use { db -> db.executeTransaction { realm: Realm ->
            val storedTrip = realm.where(Trip::class.java)
                .equalTo("id", trip.id)
                .findFirst()

            if (storedTrip != null) {
                dataAlreadyExists = true

                // Copy out of Realm before deleting. The managed object becomes invalid after
                // cascadeDelete, so fromLogin is read from the unmanaged copy.
                val existingTrip = realm.copyFromRealm(storedTrip)
                Timber.d("Found existing trip [$existingTrip]")
                storedTrip.cascadeDelete()

                // The stored fromLogin value replaces whatever the incoming trip carried.
                trip.fromLogin = existingTrip.fromLogin
                realm.copyToRealmOrUpdate(trip)
            } else {
                Timber.d("About to add new trip")
                dataAlreadyExists = false
                realm.copyToRealmOrUpdate(trip)
            }
        } }

        Timber.d("Complete adding wolf trip")

        return dataAlreadyExists
    }
}
