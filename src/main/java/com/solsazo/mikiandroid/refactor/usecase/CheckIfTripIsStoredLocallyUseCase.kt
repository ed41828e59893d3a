package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.realm.RealmTripManager

/**
 * The lookup uses the trip's token, not its id.
 */
class CheckIfTripIsStoredLocallyUseCase(private val realmTripManager: RealmTripManager) {
    operator fun invoke(trip: Trip): Boolean {
        return realmTripManager.isStored(trip.token)
    }
}
