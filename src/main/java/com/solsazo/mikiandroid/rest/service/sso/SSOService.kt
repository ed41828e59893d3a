/*
 * Sends an SSO logout request: the token is wrapped in a JSON object under "token" and posted
 * asynchronously, with the result passed to a CallbackAdapter.
 */
package com.solsazo.mikiandroid.rest.service.sso

import com.solsazo.mikiandroid.api.CallbackAdapter
import com.solsazo.mikiandroid.util.UrlUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class SSOService(private val httpClient: OkHttpClient) {

    /**
     * Logout from SSO service
     * @param withToken Token to use to log out from SSO
     */
    fun logOut(withToken: String?) {
        // A null token makes the call a logged no-op, so no request is sent.
        if (withToken == null) {
            Timber.d("Cannot logout from SSO because the token is [null]")
            return
        }

        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        var json = JSONObject()
        json.put(
            "token",
            withToken
        )

        var body = json.toString().toRequestBody(JSON)

        val request = Request.Builder()
            .url(UrlUtil.URL.SSO.logOut)
            .post(body)
            .build()

        // enqueue returns at once, so the caller never waits on the network.
        httpClient.newCall(request).enqueue(CallbackAdapter())
    }
}
