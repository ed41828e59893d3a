/*
 * Retrofit interface for client login, reservation and upgrade lookups, all GET calls whose
 * parameters come from a caller-built query map. The first five methods return Deferred, which
 * needs a coroutine call adapter and an await by the caller. The last two are suspend functions
 * returning typed DTOs. Reservation calls return untyped maps, so callers parse fields themselves.
 */
package com.solsazo.mikiandroid.rest.service

import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.dto.CabinUpgradeOptionsResponseDto
import com.solsazo.mikiandroid.rest.dto.UpgradeOptionsResponseDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface IKIAPI {
    @GET("client/login")
    fun loginAsync(@QueryMap query: Map<String, String>): Deferred<UserLogin?>

    @GET("client/clubone")
    fun loginLegacyAsync(@QueryMap query: Map<String, String>): Deferred<UserLogin?>

    /**
     * V2 and the older endpoint share the same list-of-maps shape, so callers can switch without
     * changing parsing.
     */
    @GET("client/upcomingReservations/v2")
    fun upcomingReservationsV2Async(@QueryMap query: Map<String, String>): Deferred<List<Map<String, Any?>>?>

    @GET("client/upcomingReservations")
    fun upcomingReservationsAsync(@QueryMap query: Map<String, String>): Deferred<List<Map<String, Any?>>?>

    /**
     * Only this call forces a JSON Accept header, and it yields one reservation map rather than a
     * list.
     */
    @Headers("Accept: application/json")
    @GET("reservation")
    fun upcomingReservationAsync(@QueryMap query: Map<String, String>): Deferred<Map<String, Any?>?>

    @GET("bookingChange/reservationUpgradeOptions")
    suspend fun upgradeOptions(@QueryMap query: Map<String, String>): UpgradeOptionsResponseDto

    @GET("upgradableTravelClasses")
    suspend fun cabinUpgradeOptions(@QueryMap query: Map<String, String>): List<CabinUpgradeOptionsResponseDto>
}
