/*
 * Fetches a user's hotel bookings from the API and returns a flow that emits exactly one
 * TripsStatus, with the upstream work run on the IO dispatcher. Only a token identifier triggers a
 * request; any other identifier fails at once. On success the bookings get room numbers from
 * AddMockRoomNumbersUseCase. Storing and reporting then happen only for a logged-in user.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.TripsStatus
import com.solsazo.mikiandroid.database.realm.HotelReservationRealm
import com.solsazo.mikiandroid.logHotelsSuccess
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.refactor.usecase.myjourney.AddMockRoomNumbersUseCase
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogName
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class FetchAndStoreHotelReservationsUseCase(
    private val apiService: ApiService,
    private val addMockRoomNumbersUseCase: AddMockRoomNumbersUseCase,
    private val localStorageService: LocalStorageService,
    private val remoteLoggingService: RemoteLoggingService
) {

    /**
     * The returned flow is cold, so nothing is fetched until it is collected, and each new
     * collection fetches again.
     */
    suspend operator fun invoke(
        userIdentifier: UserIdentifier,
        type: RemoteLogType,
        language: LanguageEnum
    ): Flow<TripsStatus> = flow {
        if (userIdentifier is UserIdentifier.Token) {
            val hotelResult = apiService.fetchHotelBookings(userIdentifier.value, language.code)

            when (hotelResult) {
                is ApiResult.Success -> {
                    val logName: String = RemoteLogName.updateHotels(type)
                    // Only these adjusted bookings are saved; Crashlytics and the remote log below
                    // receive the unmodified API result.
                    val bookings = addMockRoomNumbersUseCase(hotelResult.value)

                    // Reservations are only stored and reported for a logged-in user
                    if (localStorageService.fetchIsUserLoggedIn()) {
                        // Every reservation's token is joined into one comma-separated key, so two
                        // bookings with tokens A and B give "A,B".
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            CrashlyticKey.otkns,
                            hotelResult.value.map { it.operaResToken }.joinToString(",")
                        )

                        remoteLoggingService.logHotelsSuccess(
                            logName,
                            hotelResult.value
                        )

                        localStorageService.saveHotelReservations(
                            HotelReservationRealm.fromDtos(
                                bookings
                            )
                        )
                    }

                    // Ok is emitted after any successful fetch, even when the user is logged out
                    // and nothing was stored.
                    emit(TripsStatus.Ok)
                }

                is ApiResult.Failure -> {
                    Timber.d("Fetching bookings failed")
                    emit(TripsStatus.Failed)
                }
            }
        } else {
            // Identifiers that are not tokens emit Failed without making any network call.
            emit(TripsStatus.Failed)
        }
    }.flowOn(Dispatchers.IO)
}
