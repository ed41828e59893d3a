/*
 * Assembles an IsEndpointValidUseCase from three endpoint-check use cases and the
 * "GeneralSettings" SharedPreferences, all resolved from the Koin scope; the call's parameters are
 * unused.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.IsEndpointValidUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object IsEndpointValidUseCaseDefinition : Function2<Scope, ParametersHolder, IsEndpointValidUseCase> {
    /**
     * Each nested use case needs its own Koin definition, because scope.get() resolves it by type
     * alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsEndpointValidUseCase(
        isEndpointIdStoredUseCase = scope.get(),
        isEndpointSetUpUseCase = scope.get(),
        isEndpointActiveUseCase = scope.get(),
        sharedPreferences = scope.get(qualifier = named("GeneralSettings")),
    )
}
