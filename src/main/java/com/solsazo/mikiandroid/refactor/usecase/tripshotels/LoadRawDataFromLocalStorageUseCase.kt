/*
 * Emits one raw source string for a reservation token as a cold flow, so the lookup runs on each
 * collection. A trip is looked up first, then a hotel reservation. A null token or no match emits
 * "{}".
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadRawDataFromLocalStorageUseCase(
    val localStorageService: LocalStorageService
) {
    operator fun invoke(resToken: String?): Flow<String> {
        return flow {
            emit(
                resToken?.let { token ->
                    // A stored trip wins over a hotel reservation with the same token
                    val trip = localStorageService.fetchTripByToken(token)
                    if (trip != null) {
                        trip.rawSource
                    } else {
                        localStorageService.fetchHotelReservationByResToken(token)?.rawSource
                    }
                } ?: "{}"
            )
        }
    }
}
