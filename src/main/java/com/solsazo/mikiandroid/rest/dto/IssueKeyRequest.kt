/*
 * Serializable payload holding door, time window, facility and reservation data for a key-issue
 * call, built from a door-opening use-case request.
 */
package com.solsazo.mikiandroid.rest.dto

import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import kotlinx.serialization.Serializable

@Serializable
data class IssueKeyRequest(
    val deviceId: String,
    val doorNr: String,
    val expireTime: String,
    val facilityCode: String,
    val startTime: String,
    val reservationId: Int,
) {
    companion object {

        /**
         * deviceId takes endpointId, not any field of request; every other field is copied across
         * unchanged, so the time strings keep the request's format.
         */
        fun create(
            request: CanStartDoorOpeningUseCase.Request,
            endpointId: String
        ) =
            IssueKeyRequest(
                deviceId = endpointId,
                doorNr = request.doorNr,
                expireTime = request.expireTime,
                facilityCode = request.facilityCode,
                startTime = request.startTime,
                reservationId = request.reservationId
            )
    }
}
