/*
 * Fetches a trip by its resToken and decides whether it may be kept. A trip that is safe for the
 * logged-in client, or is already stored, is saved through AddWolfTripUseCase. Any other fetched
 * trip is logged remotely and reported unsafe. An expired or missing trip is deleted locally and
 * also reported unsafe, while other failures leave storage untouched.
 */
package com.solsazo.mikiandroid.refactor.usecase.trip

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.logUnsafeTrip
import com.solsazo.mikiandroid.model.TripData
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService

class FetchAndStoreAndReturnSafetyUseCase(
        private val apiService: ApiService,
        private val userLoginService: UserLoginService,
        private val remoteLoggingService: RemoteLoggingService,
        private val addWolfTripUseCase: AddWolfTripUseCase,
        private val localStorageService: LocalStorageService
) {

    /**
     * Returns trip safety
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(trip: TripData, type: RemoteLogType): Boolean {
        // Starts as true, so any failure reason other than Expired or NotFound returns true.
        var safe = true

        val userLogin = userLoginService.userLogin
        // With no logged-in user, clientId is null and isSafe receives null.
        val clientId = userLogin?.clientID

        val result = apiService.fetchTrip(trip.resToken)
        when (result) {
            is ApiResult.Success -> {
                result.value.let { wolfTrip ->
                    if (wolfTrip.isSafe(clientId) || localStorageService.fetchIsTripStored(wolfTrip)) {
                        addWolfTripUseCase(wolfTrip)
                    } else {
                        remoteLoggingService.logUnsafeTrip(wolfTrip, type)
                        safe = false
                    }
                }
            }

            is ApiResult.Failure -> {
                when (result.reason) {
                    // Trip expired or not found, delete the stored trip
                    ApiError.Expired, ApiError.NotFound -> {
                        // Deletion goes by the token passed in, because a failed fetch yields no
                        // trip object.
                        localStorageService.deleteTripByToken(trip.resToken)
                        safe = false
                    }
                    else -> Unit
                }
            }
        }

        return safe
    }
}
