/*
 * Returns every stored trip, ordered ascending by its start timestamp.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService

class LoadTripsFromLocalstorageUseCase(
    private val localStorageService: LocalStorageService
) {

    suspend operator fun invoke(): List<Trip> {
        return localStorageService.fetchAllTrips()
            .sortedBy { it.timestampStart }
    }

}
