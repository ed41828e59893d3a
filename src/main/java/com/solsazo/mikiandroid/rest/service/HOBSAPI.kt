/*
 * Retrofit interface for booking and reservation GET calls. Each method is a suspend function
 * returning a parsed DTO directly, so HTTP failures surface as exceptions in the calling
 * coroutine. Both reservation calls are keyed by the same reservation token in the path.
 */
package com.solsazo.mikiandroid.rest.service

import com.solsazo.mikiandroid.rest.dto.FacilityCodeResponse
import com.solsazo.mikiandroid.rest.dto.HotelBookingsResponseDto
import com.solsazo.mikiandroid.rest.dto.RoorNumberResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Default page size for the bookings query when callers omit max.
 */
const val MAX_HOTEL_BOOKINGS_TO_QUERY = 10

interface HOBSAPI {
    @GET("profile/bookings")
    suspend fun bookings(
        @Header("SSO-Token") ssoToken: String,
        @Header("Cookie") language: String,
        @Query("endDate") endDate: String,
        @Query("startDate") startDate: String,
        @Query("max") max: Int = MAX_HOTEL_BOOKINGS_TO_QUERY
    ): HotelBookingsResponseDto

    @GET("v2/reservations/token/{resToken}/check-in")
    suspend fun getDoorNumber(@Path("resToken") resToken: String): RoorNumberResponse

    /**
     * Gets the hotel facility code.
     */
    @GET("v2/reservations/token/{resToken}")
    suspend fun getHotelFacilityCode(@Path("resToken") resToken: String): FacilityCodeResponse
}
