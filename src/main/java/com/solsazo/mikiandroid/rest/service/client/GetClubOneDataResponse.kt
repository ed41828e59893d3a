/*
 * Outcome of a Club One login: either the returned UserLogin, or one of two error kinds.
 */
package com.solsazo.mikiandroid.rest.service.client

import com.solsazo.mikiandroid.model.UserLogin

sealed class GetClubOneDataResponse {
    data class OK(val userLogin: UserLogin) : GetClubOneDataResponse()
    object GenericError : GetClubOneDataResponse()
    object MaintenanceError : GetClubOneDataResponse()
}
