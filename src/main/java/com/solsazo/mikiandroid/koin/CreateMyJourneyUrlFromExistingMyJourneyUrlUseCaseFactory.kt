/*
 * Koin definition that builds CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase with a UrlUtil
 * resolved from the calling scope. The definition parameters go unused, so the wiring is the same
 * whatever arguments are passed.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase
import com.solsazo.mikiandroid.util.UrlUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateMyJourneyUrlFromExistingMyJourneyUrlUseCaseFactory : Function2<Scope,
    DefinitionParameters, CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase(
    urlUtil = scope.get<UrlUtil>()
  )
}
