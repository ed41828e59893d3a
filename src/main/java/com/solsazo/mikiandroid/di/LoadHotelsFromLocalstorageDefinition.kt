/*
 * Koin definition building LoadHotelsFromLocalstorageUseCase, whose sole dependency is the local
 * storage service from the scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadHotelsFromLocalstorageUseCase
import org.koin.core.definition.Definition

internal val LoadHotelsFromLocalstorageDefinition: Definition<LoadHotelsFromLocalstorageUseCase> = {
    LoadHotelsFromLocalstorageUseCase(
        localStorageService = get(),
    )
}
