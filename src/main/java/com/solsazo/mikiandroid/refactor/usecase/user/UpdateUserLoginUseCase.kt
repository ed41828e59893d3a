/*
 * Refreshes the stored user login from the server and saves it only when it belongs to the same
 * client. updateUserLogin returns null if the user identifier or the current login is missing, or
 * if the fetched clientID differs. invoke writes any non-null result back to
 * userLoginService.userLogin.
 */
package com.solsazo.mikiandroid.refactor.usecase.user

import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import timber.log.Timber

class UpdateUserLoginUseCase(
    private val userLoginService: UserLoginService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType
) {

    suspend operator fun invoke(type: RemoteLogType): UserLogin? {
        val newUserLogin = updateUserLogin(type)
        newUserLogin?.also {
            Timber.d("Updating user login with [$it]")
            userLoginService.userLogin = it
        }
        return newUserLogin
    }

    private suspend fun updateUserLogin(type: RemoteLogType): UserLogin? {
        val userIdentifier = authenticatedUserUtil.userIdentifier ?: return null
        val userLogin = userLoginService.userLogin ?: return null
        Timber.d("About to refresh user data")
        val newUserLogin = userLoginService.fetchUpdatedInfoWithUserIdentifier(userIdentifier, userLogin, type)
        // Changing clients counts as no update: a clientID of 42 before and 57 after yields null,
        // and the old login is kept.
        return if (newUserLogin != null && userLogin.clientID == newUserLogin.clientID) {
            newUserLogin
        } else {
            null
        }
    }

}
