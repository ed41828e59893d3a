/*
 * Produces a FetchAndStoreAndReturnSafetyUseCase for Koin from four services resolved in the
 * scope: the API service, the user login service, the Realm trip manager and the remote logging
 * service.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchAndStoreAndReturnSafetyUseCaseDefinition : Function2<Scope, DefinitionParameters, FetchAndStoreAndReturnSafetyUseCase> {
    /**
     * All four dependencies must be resolvable when this runs, and they are passed positionally in
     * the constructor's order.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = FetchAndStoreAndReturnSafetyUseCase(
        scope.get<ApiService>(),
        scope.get<UserLoginService>(),
        scope.get<RealmTripManager>(),
        scope.get<RemoteLoggingService>()
    )
}
