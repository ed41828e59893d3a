/*
 * Builds a FetchAndStoreTripUseCase for Koin. It asks for the same dependency types as
 * FetchAndStoreAndReturnSafetyUseCaseFactory, except userLoginService.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAndStoreTripUseCaseFactory : (Scope, ParametersHolder) -> FetchAndStoreTripUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchAndStoreTripUseCase {
        // Every get() runs each time this factory is invoked, so whether instances are reused
        // depends on how those dependencies are defined.
        return FetchAndStoreTripUseCase(
            localStorageService = scope.get(),
            apiService = scope.get(),
            remoteLoggingService = scope.get(),
            addWolfTripUseCase = scope.get()
        )
    }
}
