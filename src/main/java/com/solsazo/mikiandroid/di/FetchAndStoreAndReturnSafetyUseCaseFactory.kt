/*
 * Builds a FetchAndStoreAndReturnSafetyUseCase for Koin, resolving its API, login, local storage
 * and remote logging services and addWolfTripUseCase from the calling scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAndStoreAndReturnSafetyUseCaseFactory : (Scope, ParametersHolder) -> FetchAndStoreAndReturnSafetyUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchAndStoreAndReturnSafetyUseCase {
        // addWolfTripUseCase is itself resolved through Koin, so it needs its own definition that
        // this scope can reach.
        return FetchAndStoreAndReturnSafetyUseCase(
            apiService = scope.get(),
            userLoginService = scope.get(),
            localStorageService = scope.get(),
            remoteLoggingService = scope.get(),
            addWolfTripUseCase = scope.get()
        )
    }
}
