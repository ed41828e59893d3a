/*
 * Koin definition that assembles FetchAndStoreTripUseCase from three injected collaborators:
 * RealmTripManager, ApiService and RemoteLoggingService. Each comes from scope.get, so resolution
 * happens when Koin runs this definition, not at module load, and a missing binding surfaces only
 * then.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchAndStoreTripUseCaseFactory : Function2<Scope,
    DefinitionParameters, FetchAndStoreTripUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      FetchAndStoreTripUseCase(
    realmTripManager = scope.get<RealmTripManager>(),
    apiService = scope.get<ApiService>(),
    remoteLoggingService = scope.get<RemoteLoggingService>()
  )
}
