/*
 * Fetches a user's trips from the API, marks each one as fromLogin and emits a single TripsStatus,
 * saving the trips locally only while the user is logged in. When the fetch succeeds, it first
 * records the trip ids as a Crashlytics key and logs the success remotely. It then rewrites the
 * logged-in client's cabin numbers on the tickets of each outward and return sail. These changes
 * happen in place on the returned Trip objects, so the trips that get saved already carry them.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.TripsStatus
import com.solsazo.mikiandroid.logTripsSuccess
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.rest.map
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogName
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchAndStoreUserTripsUseCase(
    private val apiService: ApiService,
    private val remoteLoggingService: RemoteLoggingService,
    private val localStorageService: LocalStorageService,
    private val userLoginService: UserLoginService,
    private val roomConfigService: RoomConfigService,
) {
    /**
     * Emits exactly one status, so collecting the flow runs the whole fetch-and-store sequence
     * once, off the main thread.
     */
    suspend operator fun invoke(
        userIdentifier: UserIdentifier?,
        type: RemoteLogType,
        language: LanguageEnum
    ): Flow<TripsStatus> = flow {
        val tripsStatus = fetchUserTrips(userIdentifier, type, language)
        emit(tripsStatus)
    }.flowOn(Dispatchers.IO)

    private suspend fun fetchUserTrips(
        userIdentifier: UserIdentifier?,
        type: RemoteLogType,
        language: LanguageEnum,
    ): TripsStatus {
        // A missing identifier makes no network call and is reported as Ok rather than Failed.
        if (userIdentifier == null) {
            return TripsStatus.Ok
        }
        return withContext(Dispatchers.Default) {
            fetchTripsWithUserId(userIdentifier, type, language)
        }.map { trips ->
            trips.map { trip -> trip.apply { fromLogin = true } }
        }.let { result ->
            if (result is ApiResult.Success) {
                // If the user is no longer logged in, the fetched trips are dropped, but the
                // status is still Ok.
                if (localStorageService.fetchIsUserLoggedIn()) {
                    localStorageService.saveTrips(result.value)
                }
                TripsStatus.Ok
            } else {
                // Any non-success result becomes Failed, and the error details are not passed on.
                TripsStatus.Failed
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchTripsWithUserId(
        userIdentifier: UserIdentifier,
        type: RemoteLogType,
        language: LanguageEnum
    ): ApiResult<List<Trip>, ApiError> {
        val result = apiService.fetchTrips(userIdentifier, language)
        val logName = RemoteLogName.updateAllTripsForUserIdentifierType(userIdentifier, type)

        if (result is ApiResult.Success) {
            // Ids are joined with commas, so ids 12 and 34 become "12,34", and an empty trip list
            // sets an empty value.
            FirebaseCrashlytics.getInstance().setCustomKey(
                CrashlyticKey.tripids,
                result.value.map { it.id.toString() }.joinToString(","),
            )
            remoteLoggingService.logTripsSuccess(logName, result.value)
            // Runs before the result is returned, so the saving step in fetchUserTrips sees the
            // updated cabin numbers.
            updateTicketsWithCabinNumber(clientId = userLoginService.userLogin?.clientID, result.value)
        } else {
            Timber.e("Failed to fetch new trips")
        }
        return result
    }

    /**
     * The two sails of a trip are handled independently, and a null sail is skipped.
     */
    private fun updateTicketsWithCabinNumber(clientId: Int?, trips: List<Trip>) {
        trips.forEach { trip ->
            trip.outwardSail?.let { sail -> updateTicketsInSail(clientId, sail) }
            trip.returnSail?.let { sail -> updateTicketsInSail(clientId, sail) }
        }
    }

    private fun updateTicketsInSail(clientId: Int?, sail: Sail) {
        // Elvis binds tighter than ==, so the left side is never null. A null clientId therefore
        // matches no ticket, and find takes only the first match.
        val ticket = sail.tickets.find { it.passenger?.clientId ?: -1 == clientId }
        ticket?.let {
            // Existing cabin numbers are cleared and rebuilt, not merged. A travel class counts
            // only if it is a cabin for this ship and its guestRefs contain the passenger's seqN.
            // Each class is mapped through getMockRoomNumberForUser, with an empty facility code
            // when none is found.
            it.cabinNumbers.clear()
            it.cabinNumbers.addAll(
                sail.travelClasses.filter { travelClass ->
                    roomConfigService.isCabin(sail.shipCode, travelClass.code) &&
                            it.passenger?.let { travelClass.guestRefs.contains(it.seqN) } == true
                }.map { cabin ->
                    roomConfigService.getMockRoomNumberForUser(
                        user = it.passenger?.clientId.toString(),
                        roomConfigService.getFacilityCode(sail.shipCode) ?: "",
                        cabin.cabinNumber,
                    )
                }
            )
            Timber.d("DUMMY")
        }
    }
}
