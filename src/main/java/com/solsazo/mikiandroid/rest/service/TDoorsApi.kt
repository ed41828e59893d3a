/*
 * Declares suspending Retrofit calls for tenant doors, key issuing, check-out, invitations and the
 * endpoint lifecycle, filling URL placeholders from the matching arguments and sending request
 * objects as bodies.
 */
package com.solsazo.mikiandroid.rest.service

import com.solsazo.mikiandroid.rest.dto.GetEndpointResponse
import com.solsazo.mikiandroid.rest.dto.IssueKeyRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TDoorsApi {
    /**
     * Both arguments are inserted into the URL, facilityCode first and then doorNumber.
     */
    @GET("tenant/door/{facilityCode}/{doorNumber}")
    suspend fun tenantDoor(
        @Path("facilityCode") facilityCode: String,
        @Path("doorNumber") doorNumber: String
    ): TenantDoorResponse

    @POST("tenant/issue-key")
    suspend fun issueKey(@Body request: IssueKeyRequest): IssueKeyResponse

    /**
     * Has no return type, so callers see only completion or a thrown error.
     */
    @POST("tenant/check-out")
    suspend fun checkOut(@Body request: CheckoutParamsRequest)
    @GET("endpoint/status/{endpointId}")
    suspend fun getEndpointStatus(@Path("endpointId") endpointId: String): EndpointStatusResponse

    @POST("tenant/invitation")
    suspend fun getInvitationCode(@Body request: GetInvitationCodeRequest): GetInvitationCodeResponse

    @GET("endpoint/activate/{endpointId}")
    suspend fun activateEndpoint(@Path("endpointId") endpointId: String)

    @DELETE("endpoint/{endpointId}")
    suspend fun deleteEndpoint(@Path("endpointId") endpointId: String)

    @GET("endpoint/{endpointId}")
    suspend fun getEndpoint(@Path("endpointId") endpointId: String): GetEndpointResponse
}
