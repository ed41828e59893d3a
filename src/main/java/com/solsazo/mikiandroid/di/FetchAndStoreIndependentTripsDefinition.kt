/*
 * Koin definition building FetchAndStoreIndependentTripsUseCase, which needs an AddWolfTripUseCase
 * binding, such as the one AddWolfTripDefinition builds, plus API, login, storage and logging
 * services.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreIndependentTripsUseCase
import org.koin.core.definition.Definition

internal val FetchAndStoreIndependentTripsDefinition: Definition<FetchAndStoreIndependentTripsUseCase> = {
    FetchAndStoreIndependentTripsUseCase(
        addWolfTripUseCase = get(),
        remoteLoggingService = get(),
        apiService = get(),
        userLoginService = get(),
        localStorageService = get(),
    )
}
