/*
 * Ends the current session, and does nothing when there is no user login. It cancels pending API
 * requests, then starts Adobe unregistration for the user's client ID in the background and logs
 * out of SSO. Only then does it clear stored user data and cached content. The SSO token is read
 * before `authenticatedUserUtil.clear()` runs.
 */
package com.solsazo.mikiandroid.service

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

open class LogoutService(
    private val apiClient: APIClient,
    private val contentManager: ContentManager,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    private val ssoService: SSOService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
    private val userLoginService: UserLoginService
) {

    // Logout user of application
    fun logOut() {
        // Make sure user is logged in
        val user: UserLogin = userLoginService.userLogin ?: return
        Timber.d("Going to logout user: [$user]")
        apiClient.cancelAllRequests()

        // unregister from adobe
        GlobalScope.launch {
            // This runs in `GlobalScope` and is not awaited, so `logOut` returns at once.
            // Unregistration can still be in progress after the clearing below, and it uses the
            // captured user's `clientID`.
            adobeExperiencePlatformService.unregister(user.clientID)
        }

        //unregister from SSO
        ssoService.logOut(authenticatedUserUtil.ssoToken)

        // clear stored user data and cached content
        authenticatedUserUtil.clear()
        contentManager.clear()
    }
}
