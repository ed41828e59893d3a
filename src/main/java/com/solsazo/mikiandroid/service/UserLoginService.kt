/*
 * Refreshes a user's login data from the client service and keeps the current login in local
 * storage. The kind of identifier decides which credential is sent and which remote log name is
 * used. Only an OK response is logged and returned, and the log carries summaries of both the
 * existing and the fetched login. Any other response gives null with no log entry. The fetch never
 * writes to storage: saving is a separate assignment to userLogin, which passes straight through
 * to local storage with no caching.
 */
package com.solsazo.mikiandroid.service

import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.remotelogging.Event
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogName
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import timber.log.Timber

class UserLoginService(
    private val clientService: ClientService,
    private val localStorageService: LocalStorageService,
    private val remoteLoggingService: RemoteLoggingService
) {
    suspend fun fetchUpdatedInfoWithUserIdentifier(userIdentifier: UserIdentifier,
                                                   existingUserLogin: UserLogin?,
                                                   type: RemoteLogType): UserLogin? {
        val updateResponse: GetClubOneDataResponse
        val logName: String

        // Each branch assigns both vals exactly once, so a new identifier kind needs its own
        // branch here.
        when (userIdentifier) {
            is UserIdentifier.ClubOne -> {
                // The `!!` requires ClubOne credentials to be present; if asClubOneCredentials is
                // null, this throws NullPointerException before any request is made.
                updateResponse = clientService.getClubOneData(userIdentifier.value.asClubOneCredentials!!)
                logName = RemoteLogName.updateUserLoginUsingClubOne(type)
            }
            is UserIdentifier.Token -> {
                updateResponse = clientService.getClubOneData(userIdentifier.value)
                logName = RemoteLogName.updateUserLoginUsingSSOToken(type)
            }
        }

        return if (updateResponse is GetClubOneDataResponse.OK) {
            val loginResponse = updateResponse.userLogin

            // timestamp is epoch milliseconds at logging time, and userLoginExisting is null when
            // there was no prior login.
            val extraFields = mapOf<String, Any?>(
                "timestamp" to System.currentTimeMillis(),
                "userLoginExisting" to existingUserLogin?.let { RemoteLoggingService.getUserLoggingInfo(it) },
                "userLoginFromResponse" to RemoteLoggingService.getUserLoggingInfo(loginResponse)
            )
            remoteLoggingService.log(
                Event(
                    logName,
                    extraFields
                )
            )

            loginResponse
        }
        else {
            // A failed response drops out silently here, and the caller cannot tell which failure
            // occurred.
            null
        }
    }

    var userLogin: UserLogin?
        get() {
            // Each read queries local storage again, so nothing is cached between reads.
            return localStorageService.fetchUserLogin()
        }
        set(value) {
            // Assigning null deletes the stored login rather than saving an empty value.
            if (value == null) {
                localStorageService.deleteUserLogin()
            } else {
                Timber.d("About to add or update UserLogin in local storage: [$value]")
                localStorageService.saveUserLogin(value)
            }
        }
}
