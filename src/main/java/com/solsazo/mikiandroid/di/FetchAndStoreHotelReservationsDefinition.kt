/*
 * Koin definition building FetchAndStoreHotelReservationsUseCase from four dependencies that are
 * resolved by type from the scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreHotelReservationsUseCase
import org.koin.core.definition.Definition

/**
 * Each get() throws at resolution time if no matching binding is registered.
 */
internal val FetchAndStoreHotelReservationsDefinition: Definition<FetchAndStoreHotelReservationsUseCase> = {
    FetchAndStoreHotelReservationsUseCase(
        apiService = get(),
        addMockRoomNumbersUseCase = get(),
        localStorageService = get(),
        remoteLoggingService = get(),
    )
}
