/*
 * Provides an IsEndpointIdStoredUseCase backed by timber and the "GeneralSettings"
 * SharedPreferences from Koin.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.IsEndpointIdStoredUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object IsEndpointIdStoredUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsEndpointIdStoredUseCase> {
    /**
     * The constructor arguments are named, so reordering them here does not change which value
     * each parameter receives.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = IsEndpointIdStoredUseCase(
        sharedPreferences = scope.get(qualifier = named("GeneralSettings")),
        timber = scope.get(),
    )
}
