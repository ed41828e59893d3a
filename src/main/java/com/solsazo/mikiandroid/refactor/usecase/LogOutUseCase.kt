/*
 * Logs out the stored user: cancels API requests, unregisters the user's client ID from the Adobe
 * Experience Platform service in the background, ends the SSO session, then clears stored
 * authentication and content.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class LogOutUseCase(
    private val apiClient: APIClient,
    private val contentManager: ContentManager,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    private val ssoService: SSOService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
    private val userLoginService: UserLoginService
) {
    operator fun invoke() {
        val user = userLoginService.getUserLogin()
        // With no stored user, nothing is cancelled or cleared.
        if (user == null) return
        Timber.d("Going to logout user: [${user}]")

        apiClient.cancelAllRequests()

        // GlobalScope ties this call to no caller lifecycle, so invoke returns without waiting for
        // it.
        GlobalScope.launch {
            adobeExperiencePlatformService.unregister(user.clientID)
        }

        this.ssoService.logOut(authenticatedUserUtil.getSsoToken())
        authenticatedUserUtil.clear()
        contentManager.clear()

    }
}
