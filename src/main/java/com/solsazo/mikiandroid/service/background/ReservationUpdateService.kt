/*
 * Refreshes one reservation in the background. A JobIntentService receives an intent whose
 * "resToken" extra names the reservation and fetches that trip from the API. onHandleWork runs the
 * fetch and passes the result to onTripResponse. That method checks the trip against the logged-in
 * client and local storage, then either adds the trip and requests its notifications or records a
 * remote log event. The service's collaborators are injected lazily through Koin on first use.
 */
package com.solsazo.mikiandroid.service.background

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.containsPassengerWithClientID
import com.solsazo.mikiandroid.refactor.usecase.trip.AddWolfTripUseCase
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.Event
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogName
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * Every call to enqueueWork uses this one job ID, as JobIntentService expects for all work sent to
 * the same service class.
 */
private const val JOB_ID = 1

class ReservationUpdateService : JobIntentService(), CoroutineScope by MainScope() {

    val apiService: ApiService by inject()

    private val userLoginService: UserLoginService by inject()
    private val remoteLoggingService: RemoteLoggingService by inject()
    private val localStorageService: LocalStorageService by inject()
    private val contentManager: ContentManager by inject()
    private val addWolfTripUseCase: AddWolfTripUseCase by inject()


    /**
     * Hands the intent to JobIntentService, which later delivers it to onHandleWork on a
     * background thread.
     */
    fun enqueueWork(context: Context, intent: Intent) {
        JobIntentService.enqueueWork(context, ReservationUpdateService::class.java, JOB_ID, intent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onHandleWork(intent: Intent) {
        // A missing extra yields null, and then nothing is fetched or logged.
        val resToken = intent.getStringExtra("resToken")
        // Blocks this worker thread until the fetch ends: the work counts as done when this returns.
        runBlocking {
            resToken?.let {
                val result = apiService.fetchTrip(it)
                onTripResponse(result, it)
            }
        }
    }

    fun onTripResponse(result: ApiResult<Trip, ApiError>, resToken: String?) {
        if (result is ApiResult.Success) {
            val trip = result.value
            // This is null when no user is logged in, and isTripSafeToAdd then accepts the trip.
            val clientId = userLoginService.userLogin?.clientID
            if (isTripSafeToAdd(trip, clientId)) {
                addWolfTripUseCase(result.value)
                // Notifications are requested only after the trip has been added, using the
                // fetched trip's token.
                contentManager.getNotificationsAsyncFor(result.value.token)
            } else {
                // A rejected trip logs its own token, while a failed fetch logs the requested one.
                logError(result.value.token)
            }
        } else {
            logError(resToken)
        }
    }

    private fun logError(resToken: String?) {
        val eventName: String = RemoteLogName.updateTripUsingResToken(RemoteLogType.silentNotification)
        // The "invalidDataAlert" flag is the string "true", not a boolean.
        val eventProperties: Map<String, Any?> = mapOf(
            "timestamp" to System.currentTimeMillis(),
            "invalidDataAlert" to "true",
            "resToken" to resToken)

        val event = Event(eventName, eventProperties)
        remoteLoggingService.log(event)
    }

    // A trip is accepted when no user is logged in, it lists the logged-in client, or it is already stored locally.
    private fun isTripSafeToAdd(trip: Trip, clientId: Int?): Boolean =
        ((clientId == null || trip.containsPassengerWithClientID(clientId)) || localStorageService.fetchIsTripStored(trip))

}
