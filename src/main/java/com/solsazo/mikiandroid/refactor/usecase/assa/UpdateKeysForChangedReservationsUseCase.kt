/*
 * Reconciles the door keys stored on the device against the current hotel reservations and trips.
 * Both kinds of booking are first turned into ValidationModel entries so that one routine can
 * compare them with every stored key, matching on reservation id. Keys that no longer fit are
 * checked out in bulk and removed from the stored set in shared preferences. Hotel keys whose door
 * or checkout date changed are then issued again with the corrected values, while ship bookings
 * are only revoked.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.content.SharedPreferences
import com.solsazo.mikiandroid.model.HotelReservation
import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Ticket
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.BulkCheckoutUseCase
import com.solsazo.mikiandroid.service.RoomConfigService
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class UpdateKeysForChangedReservationsUseCase(
    private val timber: Timber.Tree,
    private val loadKeysUseCase: LoadKeysUseCase,
    private val bulkCheckoutUseCase: BulkCheckoutUseCase,
    private val issueKeyUseCase: IssueKeyUseCase,
    private val sharedPreferences: SharedPreferences,
    private val roomConfigService: RoomConfigService,
) {

    suspend operator fun invoke(
        reservations: List<HotelReservation>,
        trips: List<Trip>,
    ): CanStartDoorOpeningUseCase.Response {

        // Keys already stored on the device, used both for validation and for rebuilding the
        // stored set later.
        val localKeys = loadKeysUseCase()

        // Hotel and trip models share one list, and invalidateKeys takes the first entry whose id
        // equals a key's reservationId.
        val validationList =
            hotelReservationsToValidationModels(reservations) +
            tripsToValidationModels(trips)

        // Entries to be reissued already carry the new door number or expiry but keep the original
        // credentialId.
        val filteredKeys = invalidateKeys(validationList, localKeys)

        for (key in filteredKeys) {
            Timber.d("[UpdateKeysForChangedReservationsUseCase] revoking: $" + "${key.key.facilityCode} / ${key.key.expireTime} / ${key.key.doorNumber}")
        }
        bulkCheckoutUseCase(filteredKeys.map { it.key })
        // Keep only the stored keys that were not revoked
        sharedPreferences
            .edit()
            .putStringSet(
                "assa_mobile_keys",
                mutableSetOf<String>().apply {
                    // The whole set is replaced, not edited. Matching is by credentialId because
                    // reissue entries are modified copies whose other fields no longer equal the
                    // stored key.
                    addAll(
                        elements = localKeys
                            .filter { lk -> filteredKeys.none { fk -> lk.credentialId == fk.key.credentialId } }
                            .map { Json.encodeToString(it) }
                    )
                }
            )
            .apply()

        // Runs after checkout and the preference rewrite, so only keys marked for recreation are
        // issued again.
        reIssueKeys(filteredKeys.filter { !it.revokeOnly }.map { it.key })

        // The response is true whatever the individual checkout or issue calls did.
        return CanStartDoorOpeningUseCase.Response(
            response = true,
        )
    }

    private suspend fun reIssueKeys(keys: List<AssaMobileKey>) {
        for (key in keys) {
            // reservationId is stored as a string, and toInt throws NumberFormatException if it is
            // not numeric.
            issueKeyUseCase(
                CanStartDoorOpeningUseCase.Request(
                    reservationId = key.reservationId.toInt(),
                    facilityCode = key.facilityCode,
                    doorNr = key.doorNumber,
                    startTime = key.startTime,
                    expireTime = key.expireTime,
                )
            )
        }
    }

    private fun hotelReservationsToValidationModels(hotelReservations: List<HotelReservation>) =
        hotelReservations.map {
            // Each hotel reservation yields exactly one facility code, one door and one checkout
            // date. A missing status or unmapped facility becomes an empty string instead of null.
            ValidationModel(
                id = it.id,
                status = it.status.value ?: "",
                facilityCodes = listOf(roomConfigService.getFacilityCode(it.facilityCode) ?: ""),
                doorNumbers = listOf(it.roomNr),
                checkoutDates = listOf(it.checkOutDate.date.toLocalDate())
            )
        }

    private fun tripsToValidationModels(trips: List<Trip>): List<ValidationModel> {
        val tripCabins = mutableListOf<ValidationModel>()

        for(trip in trips){
            // A trip with no sail, or a sail with no tickets, adds no cabins, and cabins that
            // appear on both sails are kept once.
            val outboundCabins = trip.outwardSail?.let { cabinsForSail(it) } ?: emptyList()
            val returnCabins = trip.returnSail?.let { cabinsForSail(it) } ?: emptyList()

            val cabins = (outboundCabins + returnCabins).distinct()
            // Trips get the fixed status "OK", so the cancelled branch in invalidateKeys never
            // applies to them. Ship codes with no facility mapping are dropped by listOfNotNull.
            val tripves = trip.id
            val facilities = listOfNotNull(roomConfigService.getFacilityCode(trip.outwardSail?.shipCode), roomConfigService.getFacilityCode(trip.returnSail?.shipCode)).distinct()
            // Sail arrival dates stand in for checkout dates when a key's expiry is checked.
            val arrivals = listOfNotNull(trip.outwardSail?.arrivalDateTimeInstance?.toLocalDate(), trip.returnSail?.arrivalDateTimeInstance?.toLocalDate())

            tripCabins.add(
                ValidationModel(
                    tripves,
                    "OK",
                    facilities,
                    cabins,
                    arrivals,
                    true
                )
            )
        }

        return tripCabins
    }

    private fun cabinsForSail(sail: Sail): List<String> {
        val list = mutableListOf<String>()
        for (ticket: Ticket in sail.tickets) {
            list.addAll(ticket.cabinNumbers)
        }
        return list
    }

    private fun invalidateKeys(
        reservations: List<ValidationModel>,
        localKeys: List<AssaMobileKey>,
    ): List<KeyWithAction> {
        val invalid = mutableListOf<KeyWithAction?>()

        for (key in localKeys) {
            // Checks run in order. A missing or cancelled reservation, or a wrong facility, means
            // revoke only. A wrong door or a wrong expiry date goes to resolveRecreateOrRevoke. A
            // key that passes every check gives null and is kept.
            val reservationById = reservations.firstOrNull { it.id == key.reservationId.toInt() }
            val warn: KeyWithAction? = when {
                reservationById == null || reservationById.status == HotelReservation.Status.CANCELLED.value -> {
                    Timber.d("[UpdateKeysForChangedReservationsUseCase] because of ${reservationById?.status}")
                    KeyWithAction(key = key, revokeOnly = true)
                }

                !reservationById.facilityCodes.contains(key.facilityCode) -> {
                    Timber.d("[UpdateKeysForChangedReservationsUseCase] because of ${reservationById.facilityCodes} / ${key.facilityCode}")
                    KeyWithAction(key = key, revokeOnly = true)
                }

                !reservationById.doorNumbers.contains(key.doorNumber) -> {
                    Timber.d("[UpdateKeysForChangedReservationsUseCase] because of ${reservationById.doorNumbers} / ${key.doorNumber}")
                    resolveRecreateOrRevoke(reservationById, key)
                }

                // Only the date part of expireTime is compared. For example, a key expiring at
                // 11:00 on a listed checkout date passes whatever its time.
                !reservationById.checkoutDates.contains(LocalDateTime.parse(key.expireTime).toLocalDate()) -> {
                    Timber.d("[UpdateKeysForChangedReservationsUseCase] because of ${reservationById.checkoutDates} / ${key.expireTime}")
                    resolveRecreateOrRevoke(reservationById, key)
                }

                else -> null
            }
            invalid.add(warn)
        }

        return invalid.filterNotNull()
    }

    private fun resolveRecreateOrRevoke(
        reservation: ValidationModel,
        oldKey: AssaMobileKey
    ): KeyWithAction {
        // For a hotel key, the new door and date come from the first list entries, and the time of
        // day is kept. A key expiring at 11:00 on the old checkout date becomes one expiring at
        // 11:00 on the new checkout date, formatted as ISO local date-time.
        return if (reservation.isShipBooking) {
            KeyWithAction(key = oldKey, revokeOnly = true)
        } else {
            KeyWithAction(
                key = oldKey.copy(
                    doorNumber = reservation.doorNumbers.first(),
                    expireTime = LocalDateTime
                        .of(
                            reservation.checkoutDates.first(),
                            LocalDateTime.parse(oldKey.expireTime).toLocalTime()
                        )
                        .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                ),
                revokeOnly = false
            )
        }
    }

    /**
     * revokeOnly set to false means the key is checked out and then issued again with its updated
     * fields.
     */
    private data class KeyWithAction(
        val key: AssaMobileKey,
        val revokeOnly: Boolean = false,
    )

    /**
     * The list fields let a trip hold several ships, cabins and arrival dates, while a hotel
     * reservation holds one of each.
     */
    private data class ValidationModel(
        val id: Int,
        val status: String,
        val facilityCodes: List<String>,
        val doorNumbers: List<String>,
        val checkoutDates: List<LocalDate>,
        val isShipBooking: Boolean = false,
    )
}
