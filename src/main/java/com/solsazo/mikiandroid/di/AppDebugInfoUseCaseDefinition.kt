/*
 * Supplies Koin with an AppDebugInfoUseCase built from two use cases resolved by type and the
 * SharedPreferences bound under the "GeneralSettings" qualifier.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.debuginfo.AppDebugInfoUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AppDebugInfoUseCaseDefinition : Function2<Scope, ParametersHolder, AppDebugInfoUseCase> {
    /**
     * The qualifier must match the name that SharedPreferences was registered with, or resolution
     * fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AppDebugInfoUseCase(
        getEndpointInfoUseCase = scope.get(),
        loadKeysUseCase = scope.get(),
        sharedPreferences = scope.get(qualifier = named("GeneralSettings")),
    )
}
