/*
 * Logs a Club One user in through the IKI API and checks SSO tokens through the SSO API. Both
 * getClubOneData overloads build a query map with "mobile" set to "true", pass it through
 * addExperimentalIfNeeded, and start an async login call. Each hands the Deferred to
 * asGetClubOneDataResponse, which awaits it and wraps the outcome.
 */
package com.solsazo.mikiandroid.rest.service.client

import com.github.salomonbrys.kotson.jsonObject
import com.solsazo.mikiandroid.model.ClubOneUserCredentials
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.service.IKIAPI
import com.solsazo.mikiandroid.rest.service.SSOAPI
import com.solsazo.mikiandroid.util.addExperimentalIfNeeded
import com.solsazo.mikiandroid.util.UrlUtil
import kotlinx.coroutines.Deferred

class ClientService(private val ikiAPI: IKIAPI, private val ssoAPI: SSOAPI) {

    suspend fun getClubOneData(clubOneCredentials: ClubOneUserCredentials): GetClubOneDataResponse {
        val clubOneRetrieveRequestMap = mutableMapOf(
                UrlUtil.IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.NUMBER to clubOneCredentials.clubOneNumber,
                UrlUtil.IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.FIRST_NAME to clubOneCredentials.firstName,
                UrlUtil.IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.LAST_NAME to clubOneCredentials.lastName,
                "mobile" to "true"
            ).addExperimentalIfNeeded()

        // This legacy route identifies the user by Club One number plus first and last name. The
        // token overload below uses loginAsync instead.
        val response: Deferred<UserLogin?> = ikiAPI.loginLegacyAsync(clubOneRetrieveRequestMap)
        return asGetClubOneDataResponse(response)
    }

    suspend fun getClubOneData(ssoToken: String): GetClubOneDataResponse {

        val map = mutableMapOf(
            "ssoToken" to ssoToken,
            "mobile" to "true"
        ).addExperimentalIfNeeded()

        val response = ikiAPI.loginAsync(map)
        return asGetClubOneDataResponse(response)
    }

    /**
     * Any exception thrown while awaiting becomes GenericError. So does a null body, because the
     * !! throws NullPointerException, which is an Exception.
     */
    private suspend fun asGetClubOneDataResponse(response: Deferred<UserLogin?>): GetClubOneDataResponse {
        return try {
            GetClubOneDataResponse.OK(response.await()!!)
        } catch (e: Exception) {
            GetClubOneDataResponse.GenericError
        }
    }

    suspend fun validateLoginForToken(token: String): Boolean {
        val jsonObject = jsonObject(
            "token" to token
        )
        // Nothing catches failures here, so an exception from await reaches the caller instead of
        // returning false.
        val response = ssoAPI.validateTokenAsync(jsonObject)
        val tokenBody = response.await()
        return tokenBody.valid
    }
}
