/*
 * Koin definition building AddWolfTripUseCase with the local storage service resolved from the
 * scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.trip.AddWolfTripUseCase
import org.koin.core.definition.Definition

internal val AddWolfTripDefinition: Definition<AddWolfTripUseCase> = {
    AddWolfTripUseCase(
        localStorageService = get(),
    )
}
