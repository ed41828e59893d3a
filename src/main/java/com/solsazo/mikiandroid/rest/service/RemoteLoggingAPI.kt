/*
 * Posts a JSON log entry to the log endpoint, with a fixed app-name header on every request.
 */
package com.solsazo.mikiandroid.rest.service

import com.google.gson.JsonObject
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RemoteLoggingAPI {
    @Headers("app-name: miki-android")
    @POST("log")
    fun log(@Body body: JsonObject): Completable
}
