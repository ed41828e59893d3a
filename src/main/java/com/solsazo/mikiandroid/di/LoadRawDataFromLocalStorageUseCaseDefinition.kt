/*
 * Builds a LoadRawDataFromLocalStorageUseCase for Koin, resolving its single dependency,
 * LocalStorageService, from the supplied scope without a qualifier; Koin throws if that service
 * has no definition, and the ParametersHolder is left unused.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadRawDataFromLocalStorageUseCase
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadRawDataFromLocalStorageUseCaseDefinition : Function2<Scope, ParametersHolder, LoadRawDataFromLocalStorageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadRawDataFromLocalStorageUseCase =
        LoadRawDataFromLocalStorageUseCase(scope.get(LocalStorageService::class, null, null))
}
