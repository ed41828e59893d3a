/*
 * Turns the stored hotel reservations into models for the given language, wiring in the
 * door-opening and journey callbacks. It then keeps the active ones, orders them by check-in date
 * and caps the list. Filtering and sorting come before the cap, so the cap picks from active
 * reservations in date order.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.solsazo.mikiandroid.database.realm.toModels
import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.filterActive
import com.solsazo.mikiandroid.model.maxFive
import com.solsazo.mikiandroid.model.sortByCheckInDate
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService

class LoadHotelsFromLocalstorageUseCase(
    private val localStorageService: LocalStorageService
) {

    suspend operator fun invoke(
        language: LanguageEnum,
        segueToOpenDoor: (uiTitle: String, doorName: String, hotelOperaId: String) -> Unit,
        segueToMyJourney: (reservationToken: String) -> Unit
    ): List<HotelReservation> {
        return localStorageService.fetchAllHotelReservations()
            .toModels(language, segueToOpenDoor, segueToMyJourney)
            .filterActive()
            .sortByCheckInDate()
            .maxFive()
    }

}
