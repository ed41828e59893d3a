/*
 * Koin definition building LoadTripsFromLocalstorageUseCase, which takes just the local storage
 * service resolved by type.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadTripsFromLocalstorageUseCase
import org.koin.core.definition.Definition

internal val LoadTripsFromLocalstorageDefinition: Definition<LoadTripsFromLocalstorageUseCase> = {
    LoadTripsFromLocalstorageUseCase(
        localStorageService = get(),
    )
}
