/*
 * Koin definition for ObserveTripsForShipImageChangesUseCase, resolving UrlUtil and RealmDatabase
 * from the scope and passing them by name. ObserveTripsUseCaseFactory resolves RealmDatabase by
 * the same lookup, so both read through whatever instance Koin binds.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import com.solsazo.mikiandroid.util.UrlUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveTripsForShipImageChangesUseCaseFactory : Function2<Scope,
    DefinitionParameters, ObserveTripsForShipImageChangesUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      ObserveTripsForShipImageChangesUseCase(
    urlUtil = scope.get<UrlUtil>(),
    realmDatabase = scope.get<RealmDatabase>()
  )
}
