/*
 * Outcome of the club-credential login refresh: Success carries the service response, while
 * Failure carries nothing and is a singleton.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse

sealed class UpdateUserLoginByClubOneCredentialsUseCaseResult {

    data class Success(
        val response: GetClubOneDataResponse,
    ) : UpdateUserLoginByClubOneCredentialsUseCaseResult()

    object Failure : UpdateUserLoginByClubOneCredentialsUseCaseResult()
}
