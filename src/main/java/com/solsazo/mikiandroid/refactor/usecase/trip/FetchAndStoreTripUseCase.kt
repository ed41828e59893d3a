/*
 * Resolves a trip's stored index by resID and pin and calls the API only when nothing matches. A
 * fetched trip is logged, stored through AddWolfTripUseCase and then looked up again for its
 * index. A failed fetch returns its reason in Failed.
 */
package com.solsazo.mikiandroid.refactor.usecase.trip

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.FetchAndStoreResult
import com.solsazo.mikiandroid.logTrip
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService

class FetchAndStoreTripUseCase(
        private val localStorageService: LocalStorageService,
        private val apiService: ApiService,
        private val remoteLoggingService: RemoteLoggingService,
        private val addWolfTripUseCase: AddWolfTripUseCase
) {

    /**
     * Returns index of trip
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(resID: Int, pin: String): FetchAndStoreResult {
        // A stored match returns Exists immediately and skips the network call.
        val existingTripIdx = localStorageService.fetchTripIndex(resID, pin)
        if (existingTripIdx != null) {
            return FetchAndStoreResult.Exists(existingTripIdx)
        }

        return when (val fetchTripResult = apiService.fetchTrip(resID, pin)) {
            is ApiResult.Success -> {
                remoteLoggingService.logTrip(fetchTripResult.value)
                addWolfTripUseCase(fetchTripResult.value)
                // Uses the fetched trip's own id and pin, so the lookup matches what was just
                // saved. fetchTripIndex is nullable, and newIdx is passed to New as it is.
                val newIdx = localStorageService.fetchTripIndex(fetchTripResult.value.id, fetchTripResult.value.pin)
                FetchAndStoreResult.New(newIdx)
            }
            is ApiResult.Failure -> {
                FetchAndStoreResult.Failed(fetchTripResult.reason)
            }
        }
    }
}
