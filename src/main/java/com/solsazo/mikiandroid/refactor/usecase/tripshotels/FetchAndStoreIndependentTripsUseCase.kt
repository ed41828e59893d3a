/*
 * Re-checks every independent trip held in local storage against the API and returns one combined
 * status. The stored tokens are each fetched in turn, and every result is sorted into success or
 * failure. A successfully fetched trip is either stored again or logged as unsafe. A failed fetch
 * may remove the local copy.
 */
package com.solsazo.mikiandroid.refactor.usecase.tripshotels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.TripsStatus
import com.solsazo.mikiandroid.logSafeIndependentTrip
import com.solsazo.mikiandroid.logUnsafeTrip
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.refactor.usecase.trip.AddWolfTripUseCase
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.rest.mapError
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class FetchAndStoreIndependentTripsUseCase(
    private val addWolfTripUseCase: AddWolfTripUseCase,
    private val remoteLoggingService: RemoteLoggingService,
    private val apiService: ApiService,
    private val localStorageService: LocalStorageService,
    private val userLoginService: UserLoginService,
) {
    /**
     * Emits exactly one TripsStatus, and does the whole fetch and store run on the IO dispatcher.
     */
    suspend operator fun invoke(type: RemoteLogType): Flow<TripsStatus> = flow {
        emit(fetchAndStoreIndependentTrips(type))
    }.flowOn(Dispatchers.IO)

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchAndStoreIndependentTrips(type: RemoteLogType): TripsStatus {
        // Login state is captured before any network call, so the success handler can later tell
        // whether the user logged out during the fetches.
        val wasLoggedInAtStart = localStorageService.fetchIsUserLoggedIn()
        val wolfTripsFailed = arrayListOf<TripsStatus>()
        val collectedWolfTrips = localStorageService.fetchAllIndependentTrips().map {
            it.token
        }.map { token ->
            Timber.d("Wolf trip in database $token")
            val tripResults = apiService.fetchTrip(token)
            // Pairs the token with the error so the failure handler knows which stored trip the
            // error belongs to.
            tripResults.mapError { token to it }
        }
        // This is null when no user is logged in, and it is passed on to the trip's safety check.
        val clientId = userLoginService.userLogin?.clientID
        val failed = mutableListOf<String>()
        collectedWolfTrips.forEach { result ->
            when (result) {
                is ApiResult.Failure -> {
                    failed.add(result.reason.toString())
                    processIndependentTripsFailure(result.reason)
                    wolfTripsFailed += TripsStatus.Failed
                }

                is ApiResult.Success -> {
                    processIndependentTripsSuccess(processor=result.value, clientId, type, wasLoggedInAtStart)
                    failed.add(result.value.id.toString())
                    wolfTripsFailed += TripsStatus.Ok
                }
            }
        }
        // Each result, success or failure, adds one entry, so the Crashlytics key is set whenever
        // at least one trip was stored.
        if (failed.isNotEmpty()) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey(CrashlyticKey.wolftripids, failed.joinToString(","))
        }
        // A single failed token makes the whole run Failed. With no stored trips, the list is
        // empty and the result is Ok.
        return if (wolfTripsFailed.contains(TripsStatus.Failed))
            TripsStatus.Failed
        else
            TripsStatus.Ok
    }

    private suspend fun processIndependentTripsSuccess(
        processor: Trip,
        clientID: Int?,
        type: RemoteLogType,
        wasLoggedInAtStart: Boolean,
    ) {
        // A trip that is unsafe for this client and not already stored is only logged, never
        // saved. An unsafe trip that is already stored falls through to the else branch.
        if(processor.isSafe(clientID).not() && localStorageService.fetchIsTripStored(processor).not()) {
            remoteLoggingService.logUnsafeTrip(processor, type)
        } else {
            // Don't store the trip if the user logged out while fetching
            if(!wasLoggedInAtStart || localStorageService.fetchIsUserLoggedIn()) {
                // The trip is stored when the user was logged out at the start, or is still logged
                // in. It is skipped only when a logged-in user logged out during the run.
                addWolfTripUseCase(processor)
            }
            // Logged as safe even when the store step above was skipped.
            remoteLoggingService.logSafeIndependentTrip(processor, type)
        }
    }

    private fun processIndependentTripsFailure(reason: Pair<String, ApiError>) = reason.let { (token, error) ->
        when (error) {
            ApiError.Expired,
            ApiError.NotFound, -> {
                // Only Expired and NotFound remove the local trip; other errors leave it stored.
                localStorageService.deleteTripByToken(token)
            }
            else -> Unit
        }
    }
}
