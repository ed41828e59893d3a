/*
 * Makes sure the trip for a reservation ID and PIN is in the Realm store and reports its index. If
 * queryTripIndex already finds the trip, no network call is made and Exists is returned. Otherwise
 * the trip is fetched, remotely logged and stored through addWolfTripHelper. An API failure
 * becomes Failed, carrying its reason.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.FetchAndStoreResult
import com.solsazo.mikiandroid.logTrip
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService

class FetchAndStoreTripUseCase(
    private val realmTripManager: RealmTripManager,
    private val apiService: ApiService,
    private val remoteLoggingService: RemoteLoggingService
) {
    suspend operator fun invoke(resID: Int, pin: String): FetchAndStoreResult {
        val existingLocation = realmTripManager.queryTripIndex(resID, pin)

        if (existingLocation != null) {
            return FetchAndStoreResult.Exists(tripIndex = existingLocation)
        }

        return when (val result = apiService.fetchTrip(resID, pin)) {
            is ApiResult.Success -> {
                val trip = result.value
                logTrip(remoteLoggingService, trip)
                realmTripManager.addWolfTripHelper(trip)
                // The index is looked up with the fetched trip's id and pin, not the arguments,
                // and may still be null.
                val location = realmTripManager.queryTripIndex(trip.id, trip.pin)
                FetchAndStoreResult.New(tripIndex = location)
            }
            is ApiResult.Failure -> {
                return FetchAndStoreResult.Failed(reason = result.reason)
            }
        }
    }
}
