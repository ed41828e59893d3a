package com.solsazo.mikiandroid.refactor.usecase.myjourney

import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.rest.dto.HotelReservationDto
import com.solsazo.mikiandroid.rest.service.MyjAPI
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import retrofit2.HttpException
import timber.log.Timber

/**
 * - invokes [myjAPI] to fetch a mocked room number from the mocked myj backend for each of [reservations]
 * - returns the same list of reservations with the room number injected
 * - if the user is not logged in or the API fails, that reservation is returned as is
 */
class AddMockRoomNumbersUseCase(
    private val myjAPI: MyjAPI,
    private val timber: Timber.Tree,
    private val localStorageService: LocalStorageService
) {

    /**
     * Returns one reservation per input, in the same order. Any reservation that can't be updated
     * is passed through unchanged.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(reservations: List<HotelReservationDto>): List<HotelReservationDto> {
        // only for testing environments
        if (SolsazoApplication.isProd) return reservations

        // The list is presized because the output always has exactly as many entries as the input.
        val reservationsWithUpdatedRoomNumbers = ArrayList<HotelReservationDto>(reservations.size)
        for (reservation in reservations) {
            // Login is checked for each reservation, so a logout partway through stops further
            // lookups.
            try {
                // fetch room number only when the user is logged in
                if (localStorageService.fetchIsUserLoggedIn()) {
                    val res = myjAPI.fetchMyjReservation(resToken = reservation.operaResToken)
                    timber.d("[AddMockRoomNumbersUseCase] room number for reservation ${reservation.id} will be set to ${res.hotelCheckIn.roomNr}")
                    val reservationWithUpdatedNumber = reservation.copy(
                        roomNr = res.hotelCheckIn.roomNr
                    )
                    reservationsWithUpdatedRoomNumbers.add(reservationWithUpdatedNumber)
                } else {
                    reservationsWithUpdatedRoomNumbers.add(reservation)
                }
            } catch (e: HttpException) {
                // Reading the error body consumes it, so it can be read only once.
                val msg = e.response()?.errorBody()?.string()
                timber.d(e, "[AddMockRoomNumbersUseCase] unable to override room number for reservation ${reservation.id}, error code ${e.code()}, msg: $msg")
                reservationsWithUpdatedRoomNumbers.add(reservation)
            } catch (e: Exception) {
                timber.d(e,"[AddMockRoomNumbersUseCase] unable to override room number for reservation ${reservation.id}")
                reservationsWithUpdatedRoomNumbers.add(reservation)
            }
        }
        return reservationsWithUpdatedRoomNumbers
    }
}
