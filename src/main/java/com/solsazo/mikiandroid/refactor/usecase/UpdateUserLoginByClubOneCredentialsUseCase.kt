/*
 * Refreshes the stored user login by fetching club data with the current login's club credentials.
 * It returns Success with the raw response, or Failure after logging the exception.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse
import com.solsazo.mikiandroid.service.UserLoginService

import timber.log.Timber

class UpdateUserLoginByClubOneCredentialsUseCase(
    private val clientService: ClientService,
    private val userLoginService: UserLoginService,
) {

    suspend operator fun invoke(): UpdateUserLoginByClubOneCredentialsUseCaseResult {
        val response = try {
            // A missing login or missing club credentials throws here and is caught below as
            // Failure.
            val clubOneUserCredentials = userLoginService.userLogin!!.asClubOneCredentials!!
            clientService.getClubOneData(clubOneUserCredentials)
        } catch (e: Exception) {
            Timber.e(e)
            return UpdateUserLoginByClubOneCredentialsUseCaseResult.Failure
        }
        return try {
            // Only an OK response replaces the stored login; any other response variant still
            // yields Success.
            if (response is GetClubOneDataResponse.OK)
                userLoginService.userLogin = response.userLogin
            Timber.d("Success")
            UpdateUserLoginByClubOneCredentialsUseCaseResult.Success(response)
        } catch (e: Exception) {
            Timber.e(e)
            UpdateUserLoginByClubOneCredentialsUseCaseResult.Failure
        }
    }
}
