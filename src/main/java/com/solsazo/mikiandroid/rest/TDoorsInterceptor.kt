/*
 * OkHttp interceptor that adds the stored tenant token as the Authorization header on requests
 * whose URL contains the TDoors base URL. Other requests, and TDoors requests with no saved token,
 * go on unchanged.
 */
package com.solsazo.mikiandroid.rest

import android.content.SharedPreferences
import com.solsazo.mikiandroid.service.BaseURLServiceType
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class TDoorsInterceptor(
    private val sharedPreferences: SharedPreferences,
    private val baseURLService: BaseURLServiceType
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // if it's a TDoors request, it is authorized with the tenant token
        val isTDoorsReq = chain.request().url.toString().contains(baseURLService.getTDoors())

        val tToken = sharedPreferences.getString("assa_tenant_token", null)

        val request = if (!isTDoorsReq) {
            Timber.v("not a TDoors request. not adding a tenant token")
            chain.request()
        } else if (tToken == null) {
            Timber.v("TDoors request, but tenant token hasn't been found")
            chain.request()
        } else {
            Timber.v("TDoors request, adding tenant token as authorization header")
            // The token is the raw header value, with no scheme prefix.
            chain.request().newBuilder().addHeader("Authorization", tToken).build()
        }

        return chain.proceed(request)
    }
}
