/*
 * Sends a JSON body to token/validate and hands back the result as a coroutine Deferred.
 */
package com.solsazo.mikiandroid.rest.service

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

interface SSOAPI {


    @POST("token/validate")
    fun validateTokenAsync(@Body body: JsonObject): Deferred<ValidateTokenResponse>
}
