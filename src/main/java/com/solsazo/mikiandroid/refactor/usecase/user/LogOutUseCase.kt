/*
 * Logs the current user out by clearing network, session and cached state in one synchronous pass.
 * When no user login is stored it does nothing. Otherwise it cancels pending API requests, ends
 * the SSO session, clears the stored auth data and content, wipes WebView cookies, cache, history
 * and form data, and then sends the PII flag.
 */
package com.solsazo.mikiandroid.refactor.usecase.user

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import timber.log.Timber

/**
 * Cleans and wipes the users data.
 */
class LogOutUseCase(
    private val apiClient: APIClient,
    private val contentManager: ContentManager,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    private val ssoService: SSOService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
    private val userLoginService: UserLoginService,
    private val context: Context
) {

    operator fun invoke() {
        val currentUserLogin: UserLogin? = userLoginService.userLogin
        if (currentUserLogin == null) {
            // Log out attempted, but not logged in.
            return
        }
        Timber.d("Going to logout user: [$currentUserLogin]")
        apiClient.cancelAllRequests()
        // The SSO token is read here before authenticatedUserUtil.clear() runs on the next line,
        // so this call must stay ahead of the clear.
        ssoService.logOut(authenticatedUserUtil.ssoToken)
        authenticatedUserUtil.clear()
        contentManager.clear()
        // Clearing WebView data (caches, history, cookies, form data etc.)
        CookieManager.getInstance().apply {
            // Remove all cookies
            removeAllCookies(null)
        }
        // A temporary WebView is built only to clear the shared WebView cache, history and form
        // data. Constructing a WebView needs the main thread, so invoke must be called there.
        WebView(context).apply {
            clearCache(true)
            clearHistory()
            clearFormData()
        }
        // Report the PII flag to the Adobe Experience Platform
        adobeExperiencePlatformService.sendPII(true)

    }

}
