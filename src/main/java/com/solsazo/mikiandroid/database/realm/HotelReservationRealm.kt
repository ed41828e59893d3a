/*
 * Stores a hotel reservation as a Realm object. fromDtos fills one new instance per DTO through
 * applyDtoData, and toModel turns a stored row into the HotelReservation model, parsing its status
 * and dates and binding the two navigation callbacks to this row's values.
 */
package com.solsazo.mikiandroid.database.realm

import com.solsazo.mikiandroid.adapter.trip.DateModel
import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.TitleWithStars
import com.solsazo.mikiandroid.rest.dto.HotelReservationDto
import io.realm.RealmObject

open class HotelReservationRealm : RealmObject() {
    var id: Int = 0

    var hotel: String

    var address: String

    var cityCode: String

    var status: String

    var startReservationDate: String

    var endReservationDate: String

    var hotelRating: Int = 0

    var operaResToken: String

    var rawSource: String? = null

    var facilityCode: String

    var doorNr: String

    companion object Companion {
        fun fromDtos(dtos: List<HotelReservationDto>): List<HotelReservationRealm> =
            dtos.map { HotelReservationRealm().applyDtoData(it) }
    }

    /**
     * Overwrites every stored field from the DTO and returns the same instance, so it can fill a
     * new object or refresh an existing one; a null seaware hotel code or room number is stored as
     * an empty string.
     */
    fun applyDtoData(dto: HotelReservationDto): HotelReservationRealm = apply {
        id = dto.id
        hotel = dto.hotel
        address = dto.hotelAddress
        cityCode = dto.cityCode
        status = dto.status
        startReservationDate = dto.startReservationDate
        endReservationDate = dto.endReservationDate
        hotelRating = dto.hotelRating
        operaResToken = dto.operaResToken
        facilityCode = dto.hotelCodeSeaware ?: ""
        doorNr = dto.roomNr ?: ""
        rawSource = dto.rawSource
    }

    /**
     * Dates are parsed in the given language. The two lambdas read facilityCode, doorNr and
     * operaResToken from this object when they are invoked, not when the model is built.
     */
    fun toModel(
        language: LanguageEnum,
        segueToOpenDoor: (facilityCode: String, roomNr: String, operaResToken: String) -> Unit,
        segueToMyJourney: (token: String) -> Unit
    ): HotelReservation = HotelReservation(
        id,
        address,
        cityCode,
        HotelReservation.Status.fromString(status),
        facilityCode ?: "",
        doorNr ?: "",
        DateModel.Companion.fromString(startReservationDate, language),
        DateModel.Companion.fromString(endReservationDate, language),
        TitleWithStars(hotelRating, hotel),
        operaResToken,
        false,
        {
            segueToOpenDoor(facilityCode, doorNr, operaResToken)
        },
        {
            segueToMyJourney(operaResToken)
        }
    )

    /**
     * Gives every non-null String field an empty value, so an object created with the no-argument
     * constructor, as fromDtos does, starts with no unset text.
     */
    init {
        hotel = ""
        address = ""
        cityCode = ""
        status = ""
        startReservationDate = ""
        endReservationDate = ""
        operaResToken = ""
        facilityCode = ""
        doorNr = ""

    }
}
