/*
 * Koin definition building InvalidateKeysLocalStorageUseCase from five other use cases, the timber
 * dependency and the GeneralSettings preferences.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.InvalidateKeysLocalStorageUseCase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * bulkCheckoutUseCase and updateEndpointUseCase match the types that BulkCheckoutDefinition and
 * UpdateEndpointDefinition build.
 */
internal val InvalidateKeysLocalStorageDefinition: Definition<InvalidateKeysLocalStorageUseCase> = {
    InvalidateKeysLocalStorageUseCase(
        isEndpointValidUseCase = get(),
        sharedPreferences = get(named("GeneralSettings")),
        loadKeysUseCase = get(),
        bulkCheckoutUseCase = get(),
        timber = get(),
        listMobileKeysUseCase = get(),
        updateEndpointUseCase = get(),
    )
}
