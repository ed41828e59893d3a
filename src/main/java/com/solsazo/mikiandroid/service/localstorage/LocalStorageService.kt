/*
 * Reads and writes trips, hotel reservations and the user login in the Realm that RealmDatabase
 * opens. Each method opens its own Realm through instance, and all but deleteUserLogin close it
 * with use before returning. Writes run in transactions and upsert with copyToRealmOrUpdate. Reads
 * that return objects copy them out with copyFromRealm, so callers can use them after the Realm
 * closes. Trips are split by fromLogin: saveTrips replaces the login ones, and
 * fetchAllIndependentTrips returns the rest.
 */
package com.solsazo.mikiandroid.service.localstorage

import com.solsazo.mikiandroid.database.realm.HotelReservationRealm
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.cascadeDelete

class LocalStorageService constructor(private val realmDatabase: RealmDatabase) {

    /**
     * executeTransaction commits when the block returns and cancels if it throws, so a failed save
     * leaves the stored login as it was.
     */
    fun saveUserLogin(userLogin: UserLogin) {
        realmDatabase.instance.use { db -> db.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(userLogin)
        } }
    }

    fun saveSingleTrip(trip: Trip) {
        realmDatabase.instance.use { db -> db.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(trip)
        } }
    }

    /**
     * In one transaction, every trip flagged fromLogin is removed with cascadeDelete, then the
     * given list is upserted. Trips with fromLogin false are not deleted here. If any step throws,
     * the old login trips remain. An empty list just clears the login trips.
     */
    fun saveTrips(trips: List<Trip>) {
        realmDatabase.instance.use { db -> db.executeTransaction { realm ->
            val loginTrip = realm.where(Trip::class.java).equalTo("fromLogin", true).findAll()

            loginTrip.forEach {
                it.cascadeDelete()
            }

            realm.copyToRealmOrUpdate(trips)
        } }
    }

    /**
     * Replaces the whole hotel table: every stored reservation is deleted before the new list is
     * upserted, so an empty list leaves none.
     */
    fun saveHotelReservations(hotels: List<HotelReservationRealm>) {
        realmDatabase.instance.use { db -> db.executeTransaction { realm ->
            val storedHotels = realm.where(HotelReservationRealm::class.java).findAll()
            storedHotels.forEach { it.deleteFromRealm() }
            realm.copyToRealmOrUpdate(hotels)
        } }
    }

    /**
     * True as soon as any UserLogin row exists; its contents are not checked.
     */
    fun fetchIsUserLoggedIn(): Boolean {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val isLoggedIn = realm.where(UserLogin::class.java).findFirst() != null
            realm.commitTransaction()
            isLoggedIn
        }
    }

    fun fetchAllHotelReservations(): List<HotelReservationRealm> {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            // copyFromRealm detaches the results, so the list stays readable after use closes the
            // Realm at the end of the block.
            val hotels = realm.copyFromRealm(realm.where(HotelReservationRealm::class.java).findAll())
            realm.commitTransaction()
            hotels
        }
    }

    /**
     * Returns a detached copy of the first reservation whose operaResToken equals resToken, or
     * null when none matches.
     */
    fun fetchHotelReservationByResToken(resToken: String): HotelReservationRealm? {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val resHotel = realm.where(HotelReservationRealm::class.java)
                    .and()
                    .equalTo("operaResToken", resToken)
                    .findFirst()
            val hotel = resHotel?.let {
                realm.copyFromRealm(it)
            }
            realm.commitTransaction()
            hotel
        }
    }

    fun fetchAllIndependentTrips(): List<Trip> {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            // Independent trips are those stored with fromLogin false, which saveTrips leaves in
            // place.
            val indTrips = realm.copyFromRealm(realm.where(Trip::class.java).and().equalTo("fromLogin", false).findAll())
            realm.commitTransaction()
            indTrips
        }
    }

    /**
     * Loading of all trips. Returns list of trips
     */
    fun fetchAllTrips(): List<Trip> {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val trips = realm.copyFromRealm(realm.where(Trip::class.java).findAll())
            realm.commitTransaction()
            trips
        }
    }

    /**
     * Returns the position of the trip with this id and pin within the unsorted list of all trips,
     * for example 2 when the match is the third trip found, or null when no trip has both values.
     */
    fun fetchTripIndex(resID: Int, pin: String): Int? {
        return realmDatabase.instance.use { realm ->
            val trips = realm.where(Trip::class.java).findAll()
            val realmTrip = realm.where(Trip::class.java).equalTo("id", resID).equalTo("pin", pin).findFirst()

            realmTrip?.let {
                val index = trips.indexOf(it)
                // This return leaves fetchTripIndex itself, and use still closes the Realm on the
                // way out.
                return if (index == -1) null else index
            }
            return null
        }
    }

    /**
     * Only the first trip with this token is returned, as a detached copy, or null when none
     * matches.
     */
    fun fetchTripByToken(resToken: String): Trip? {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val singleTrip = realm.where(Trip::class.java).equalTo("token", resToken).findFirst()
            val trip = singleTrip?.let {
                realm.copyFromRealm(it)
            }
            realm.commitTransaction()
            trip
        }
    }

    fun fetchTripByResId(resId: Int): Trip? {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val singleTrip = realm.where(Trip::class.java).equalTo("id", resId).findFirst()
            val trip = singleTrip?.let {
                realm.copyFromRealm(singleTrip)
            }
            realm.commitTransaction()
            trip
        }
    }

    /**
     * Checks if trip is in database. Comparing uniqueness of trips by 'token'
     */
    fun fetchIsTripStored(trip: Trip): Boolean {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            // A trip counts as stored when any row shares its token; other fields are not
            // compared.
            val isTripStored = realm.where(Trip::class.java).equalTo("token", trip.token).findFirst() != null
            realm.commitTransaction()
            isTripStored
        }
    }

    fun fetchFirstTrip(): Trip? {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val firstTrip = realm.where(Trip::class.java).findFirst()
            val trip = firstTrip?.let {
                // Returns null when the table is empty or the first object is no longer valid.
                if (it.isValid) realm.copyFromRealm(it) else null
            }
            realm.commitTransaction()
            trip
        }
    }

    fun fetchTripsWithMyjSupported(): List<Trip> {
        return realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val trips = realm.where(Trip::class.java)
            // Keeps only trips with isMyJourneySupported set and returns detached copies of them.
            val myjSupportedTrips = realm.copyFromRealm(trips.equalTo("isMyJourneySupported", true).findAll())
            realm.commitTransaction()
            myjSupportedTrips
        }
    }

    /**
     * Get user from local storage
     *
     * @return user
     */
    fun fetchUserLogin(): UserLogin? {
        return realmDatabase.instance.use { realm ->
            val user = realm.where(UserLogin::class.java).findFirst()
            user?.let {
                // Hands back a detached copy; reaching null means no user is stored.
                return realm.copyFromRealm(it)
            }
            null
        }
    }

    fun deleteUserLogin() {
        // The delete runs asynchronously and this method returns before it finishes, so a read
        // right after may still see the login.
        realmDatabase.instance.executeTransactionAsync { realm -> realm.delete(UserLogin::class.java) }
    }

    /**
     * Method for deleting data from local storage.
     *
     * @param resToken trip token
     */
    fun deleteTripByToken(resToken: String) {
        realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val result = realm.where(Trip::class.java).equalTo("token", resToken).findFirst()
            // Only the first trip with this token is removed, together with whatever cascadeDelete
            // removes; with no match the transaction commits with nothing changed.
            result?.let { result.cascadeDelete() }
            realm.commitTransaction()
        }
    }

    fun deleteTripById(id: Int) {
        realmDatabase.instance.use { realm ->
            realm.beginTransaction()
            val result = realm.where(Trip::class.java).equalTo("id", id).findFirst()
            // Works like deleteTripByToken, but matches on id.
            result?.let { result.cascadeDelete() }
            realm.commitTransaction()
        }
    }

    /**
     * Deletes all data from local storage
     */
    fun deleteAllData() {
        // Clears every table, logins and trips alike, in a single transaction.
        realmDatabase.instance.use { db -> db.executeTransaction { realm -> realm.deleteAll() } }
    }

}
