/*
 * Converts stored reservations into models in list order, passing every element the same language
 * and the same two navigation callbacks.
 */
@file:JvmName("HotelReservationRealmKt")

package com.solsazo.mikiandroid.database.realm

import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.LanguageEnum

fun List<HotelReservationRealm>.toModels(
    language: LanguageEnum,
    segueToOpenDoor: (facilityCode: String, roomNr: String, operaResToken: String) -> Unit,
    segueToMyJourney: (token: String) -> Unit
): List<HotelReservation> = map {
    it.toModel(language, segueToOpenDoor, segueToMyJourney)
}
