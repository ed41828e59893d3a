/*
 * Stores the latest trips in state and refreshes the background image from the first trip's ship
 * code.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.shipCode

class TripsUpdateCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(trips: List<Trip>) {
        viewModel._state.value = viewModel._state.value?.copy(tripsForShipImageChanges = trips)
        // An empty list passes a null ship code.
        viewModel.refreshBackgroundImageBasedOnShipCode(trips.firstOrNull()?.shipCode)
    }
}
