/*
 * Koin definition that builds RegisterClubOnceCardUseUseCase, handing the APIClient resolved from
 * the scope to its appClient parameter; the definition parameters are ignored.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.refactor.usecase.RegisterClubOnceCardUseUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterClubOnceCardUseUseCaseFactory : Function2<Scope, DefinitionParameters,
    RegisterClubOnceCardUseUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      RegisterClubOnceCardUseUseCase(appClient = scope.get<APIClient>())
}
