/*
 * Koin definition that builds ObserveTripsUseCase on the RealmDatabase resolved from the scope;
 * the definition parameters play no part in the result.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveTripsUseCaseFactory : Function2<Scope, DefinitionParameters,
    ObserveTripsUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = ObserveTripsUseCase(
    realmDatabase = scope.get<RealmDatabase>()
  )
}
