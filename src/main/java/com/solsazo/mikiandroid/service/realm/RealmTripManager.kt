/*
 * Writes and reads Trip and HotelReservationRealm objects through instances from RealmDatabase,
 * and use closes each instance when its block ends. Writes run in one transaction per call, so the
 * cascade deletes and inserts of that call commit together. A fromLogin flag splits trips:
 * copyOrUpdateTrips replaces every login trip and any independent trip sharing a token with the
 * incoming list. addWolfTripHelper keeps the stored flag when it overwrites a trip with the same
 * id.
 */
package com.solsazo.mikiandroid.service.realm

import com.solsazo.mikiandroid.annotation.Mockable
import com.solsazo.mikiandroid.database.realm.HotelReservationRealm
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.cascadeDelete
import io.realm.Realm
import timber.log.Timber

@Mockable
class RealmTripManager(private val realmDatabase: RealmDatabase) {

    /**
     * Returns true when a trip with the same id already existed and was replaced, false when the
     * trip was inserted as new.
     */
    fun addWolfTripHelper(trip: Trip): Boolean {

        Timber.d("About to add wolf trip to Realm")

        var isUpdate = false
        // isUpdate is assigned inside the transaction lambda, so it is declared outside it and
        // only read after the transaction has finished.
        realmDatabase.getInstance().use { db -> db.executeTransaction { realm ->
            isUpdate = false
            // Check if there is already a trip with the same id
            val existingTrip = realm.where(Trip::class.java)
                    .equalTo("id", trip.id)
                    .findFirst()

            if (existingTrip != null) {
                isUpdate = true
                // The detached copy is read after cascadeDelete has run on the managed object, so
                // its fields stay available even if that object is removed.
                val copyTrip = realm.copyFromRealm(existingTrip)
                Timber.d("Found existing trip [$copyTrip]")

                // Delete all objects associated with existing trip
                existingTrip.cascadeDelete()

                // Sync the source status of the existing trip.
                trip.fromLogin = copyTrip.fromLogin

                // Overwrite existing trip
                realm.copyToRealmOrUpdate(trip)

            } else {
                Timber.d("About to add new trip")
                realm.copyToRealmOrUpdate(trip)
            }
        } }

        Timber.d("Complete adding wolf trip")

        return isUpdate
    }

    fun copyOrUpdateTrips(trips: List<Trip>) {

        realmDatabase.getInstance().use { db -> db.executeTransaction { realm ->
            // Delete existing login trips
            val logins = realm.where(Trip::class.java)
                    .equalTo("fromLogin", true)
                    .findAll()

            logins.forEach {
                it.cascadeDelete()
            }

            // Delete any independent trips with the same tokens as the trips.
            val independentTrips = realm.where(Trip::class.java)
                    .equalTo("fromLogin", false)
                    .findAll()

            // The token list is rebuilt for each stored trip; e.g. incoming tokens a and b delete
            // stored independent trips with token a or b and keep one with token c.
            independentTrips.filter { trips.map { it.token }.contains(it.token) }
                    .forEach {
                        it.cascadeDelete()
                    }

            // Save the new trips
            realm.copyToRealmOrUpdate(trips)
        } }
    }

    fun copyOrUpdateHotels(hotels: List<HotelReservationRealm>) {
        realmDatabase.getInstance().use { db -> db.executeTransaction { realm ->
            // Delete existing hotel data
            realm.where(HotelReservationRealm::class.java).findAll().forEach {
                // Every stored hotel is removed first, so afterwards only the given hotels remain;
                // an empty list clears the table.
                it.deleteFromRealm()
            }
            realm.copyToRealmOrUpdate(hotels)
        } }
    }

    /**
     * Returns the position of the trip matching both id and pin among all trips in query order, or
     * null when none matches; e.g. a match found third gives 2.
     */
    fun queryTripIndex(resID: Int, pin: String): Int? {
        realmDatabase.getInstance().use { realm ->
            val trips = realm.where(Trip::class.java).findAll()

            return realm.where(Trip::class.java)
                    .equalTo("id", resID)
                    .equalTo("pin", pin)
                    .findFirst()
                    ?.let {
                        val index = trips.indexOf(it)
                        if (index == -1) {
                            null
                        } else {
                            index
                        }
                    }
        }
    }

    /**
     * An explicit begin and commit is used here; an unknown token commits an empty transaction.
     */
    fun removeTrip(resToken: String) {
        realmDatabase.getInstance().use { realm ->
            realm.beginTransaction()
            val trip = realm.where(Trip::class.java)
                    .equalTo("token", resToken)
                    .findFirst()
            trip?.cascadeDelete()
            realm.commitTransaction()
        }
    }

    /**
     * True when any stored trip carries resToken.
     */
    fun isStored(resToken: String) = realmDatabase.getInstance().use { realm ->
        realm.where(Trip::class.java)
                .equalTo("token", resToken)
                .findFirst() != null
    }

    /**
     * Returns an unmanaged copy, or null when there are no trips or the first one is no longer
     * valid; the copy stays usable after use closes the realm.
     */
    fun firstTrip(): Trip? {
        return realmDatabase.getInstance().use { realm ->
            realm.where(Trip::class.java).findFirst()?.let {
                if (it.isValid) {
                    return realm.copyFromRealm(it)
                }
            }
            return null
        }
    }
}
