/*
 * Refreshes one trip from the API by its resToken and reports whether it should stay on the
 * device. A fetched trip that passes isSafe for the logged-in client's ID, or whose token is
 * already stored, is written through RealmTripManager.addWolfTripHelper. Any other fetched trip is
 * remotely logged as unsafe under the given log type and is not written. An Expired or NotFound
 * failure removes the stored trip.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.logUnsafeTrip
import com.solsazo.mikiandroid.model.TripData
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService

class FetchAndStoreAndReturnSafetyUseCase(
    private val apiService: ApiService,
    private val userLoginService: UserLoginService,
    private val realmTripManager: RealmTripManager,
    private val remoteLoggingService: RemoteLoggingService
) {
    suspend operator fun invoke(trip: TripData, type: RemoteLogType): Boolean {
        // The clientId is null when there is no user login, and it is passed to isSafe as is.
        val clientId = userLoginService.userLogin?.clientID
        return when (val result = apiService.fetchTrip(trip.resToken)) {
            is ApiResult.Success -> {
                val fetched = result.value
                when {
                    fetched.isSafe(clientId) || fetched.isStored() -> {
                        realmTripManager.addWolfTripHelper(fetched)
                        true
                    }
                    else -> {
                        logUnsafeTrip(remoteLoggingService, fetched, type)
                        false
                    }
                }
            }
            is ApiResult.Failure -> {
                // Only Expired and NotFound return false; any other failure reason returns true
                // and leaves storage untouched.
                when (result.reason) {
                    ApiError.Expired, ApiError.NotFound -> {
                        realmTripManager.removeTrip(trip.resToken)
                        false
                    }
                    else -> true
                }
            }
        }
    }

    private fun Trip.isStored() = realmTripManager.isStored(token)
}
