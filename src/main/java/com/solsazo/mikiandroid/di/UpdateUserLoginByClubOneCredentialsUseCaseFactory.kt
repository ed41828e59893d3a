/*
 * Builds an UpdateUserLoginByClubOneCredentialsUseCase for Koin from the ClientService and
 * UserLoginService found in the resolving scope, passed in that order.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.service.UserLoginService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserLoginByClubOneCredentialsUseCaseFactory :
    (Scope, ParametersHolder) -> UpdateUserLoginByClubOneCredentialsUseCase {


    override fun invoke(s: Scope, p: ParametersHolder): UpdateUserLoginByClubOneCredentialsUseCase {
        // No qualifier is given, so each type must have one unqualified definition visible from
        // this scope.
        return UpdateUserLoginByClubOneCredentialsUseCase(
            s.get<ClientService>(),
            s.get<UserLoginService>()
        )
    }
}
