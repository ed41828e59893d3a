/*
 * Wraps LocalStorageService and answers whether the given trip is already stored locally by
 * delegating to fetchIsTripStored.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService

class CheckIfTripIsStoredLocallyUseCase(private val localStorageService: LocalStorageService) {
    operator fun invoke(trip: Trip): Boolean {
        return localStorageService.fetchIsTripStored(trip)
    }
}
