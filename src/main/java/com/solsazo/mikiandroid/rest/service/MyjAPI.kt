/*
 * Declares a suspending Retrofit call that fetches a reservation by token, sent as query
 * parameters.
 */
package com.solsazo.mikiandroid.rest.service

import retrofit2.http.GET
import retrofit2.http.Query

interface MyjAPI {
    /**
     * Only resToken has no default value.
     */
    @GET("api/reservation")
    suspend fun fetchMyjReservation(
        @Query("mobile") mobile: Boolean = true,
        @Query("resToken") resToken: String,
        @Query("locale") locale: String = "en",
        @Query("experimental") experimental: Boolean = true,
    ): MyjReservationResponse
}
