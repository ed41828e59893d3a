/*
 * Koin definition building LoadAndCombineHotelsTripsUseCase from the hotel and trip local storage
 * loaders and updateKeysForChangedReservationsUseCase.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadAndCombineHotelsTripsUseCase
import org.koin.core.definition.Definition

internal val LoadAndCombineHotelsTripsDefinition: Definition<LoadAndCombineHotelsTripsUseCase> = {
    LoadAndCombineHotelsTripsUseCase(
        loadHotelsFromLocalstorageUseCase = get(),
        loadTripsFromLocalstorageUseCase = get(),
        updateKeysForChangedReservationsUseCase = get(),
    )
}
