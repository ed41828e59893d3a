/*
 * Koin definition building FetchAndStoreUserTripsUseCase from the API, remote logging, local
 * storage, user login and room config services, all resolved by type.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreUserTripsUseCase
import org.koin.core.definition.Definition

internal val FetchAndStoreUserTripsDefinition: Definition<FetchAndStoreUserTripsUseCase> = {
    FetchAndStoreUserTripsUseCase(
        apiService = get(),
        remoteLoggingService = get(),
        localStorageService = get(),
        userLoginService = get(),
        roomConfigService = get(),
    )
}
