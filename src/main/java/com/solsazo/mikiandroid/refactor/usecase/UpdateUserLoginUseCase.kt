/*
 * Refreshes the stored user login from the remote service and saves the result only when it
 * belongs to the same client.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import timber.log.Timber

class UpdateUserLoginUseCase(
    private val userLoginService: UserLoginService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
) {

    suspend operator fun invoke(type: RemoteLogType): UserLogin? = updateUserLogin(type)?.also { updatedUserLogin ->
        Timber.d("Updating user login with [$updatedUserLogin]")
        userLoginService.setUserLogin(updatedUserLogin)
    }

    private suspend fun updateUserLogin(type: RemoteLogType): UserLogin? {
        // A missing identifier or a missing stored login ends the refresh with null before any
        // fetch.
        val credentials: UserIdentifier = authenticatedUserUtil.getUserIdentifier() ?: return null
        val userLogin: UserLogin = userLoginService.getUserLogin() ?: return null

        Timber.d("About to refresh user data")
        // For example, a stored clientID of 7 and a fetched clientID of 8 make updateUserLogin
        // return null, so invoke skips setUserLogin. A null fetch also yields null.
        val updatedLogin = userLoginService.fetchUpdatedInfoWithUserIdentifier(credentials, userLogin, type)
        // Only accept the refreshed login if it belongs to the same client
        return updatedLogin.takeIf { userLogin.clientID == updatedLogin?.clientID }
    }
}
