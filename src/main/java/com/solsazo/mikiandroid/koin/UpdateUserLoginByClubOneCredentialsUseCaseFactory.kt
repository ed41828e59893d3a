/*
 * Koin definition that builds UpdateUserLoginByClubOneCredentialsUseCase from a ClientService and
 * a UserLoginService, both resolved from the scope when Koin runs it. The definition parameters go
 * unused, and a missing binding fails at that point.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.service.UserLoginService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserLoginByClubOneCredentialsUseCaseFactory : Function2<Scope,
    DefinitionParameters, UpdateUserLoginByClubOneCredentialsUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      UpdateUserLoginByClubOneCredentialsUseCase(
    clientService = scope.get<ClientService>(),
    userLoginService = scope.get<UserLoginService>()
  )
}
