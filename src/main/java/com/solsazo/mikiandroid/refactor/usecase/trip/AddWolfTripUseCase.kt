/*
 * Stores a trip under its id and replaces any trip already stored with that id, carrying over the
 * stored trip's fromLogin value. The Boolean result tells whether a trip with that id was already
 * present.
 */
package com.solsazo.mikiandroid.refactor.usecase.trip

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService

import timber.log.Timber

class AddWolfTripUseCase(private val localStorageService: LocalStorageService) {

    operator fun invoke(trip: Trip): Boolean {
        Timber.d("About to add wolf trip to Realm")
        // The lookup uses trip.id, the same id used for the deletion below.
        val existing = localStorageService.fetchTripByResId(trip.id)

        val existedBefore = if (existing != null) {
            Timber.d("Found existing trip [$existing]")
            // Replace the stored trip, keeping its login origin
            localStorageService.deleteTripById(trip.id)
            trip.fromLogin = existing.fromLogin
            localStorageService.saveSingleTrip(trip)
            true
        } else {
            Timber.d("Adding new trip")
            localStorageService.saveSingleTrip(trip)
            false
        }

        Timber.d("Complete adding wolf trip")
        return existedBefore
    }
}
