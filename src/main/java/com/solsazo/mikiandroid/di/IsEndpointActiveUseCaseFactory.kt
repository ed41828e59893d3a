/*
 * Builds an IsEndpointActiveUseCase for Koin from timber, tDoors and the definition qualified
 * "GeneralSettings".
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.IsEndpointActiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object IsEndpointActiveUseCaseFactory: (Scope, ParametersHolder) -> IsEndpointActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsEndpointActiveUseCase {
        // GetEndpointIdUseCaseFactory and SaveTenantTokenUseCaseFactory use this same qualifier
        // string, so renaming it means changing all three.
        return IsEndpointActiveUseCase(
            timber = scope.get(),
            tDoors = scope.get(),
            sharedPreferences = scope.get(named("GeneralSettings"))
        )
    }
}
