/*
 * Koin definition building GetMyJourneyUrlUseCase with a UrlUtil from the scope; the definition
 * parameters go unused, as in the other URL use case.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.GetMyJourneyUrlUseCase
import com.solsazo.mikiandroid.util.UrlUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMyJourneyUrlUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetMyJourneyUrlUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetMyJourneyUrlUseCase(
    urlUtil = scope.get<UrlUtil>()
  )
}
