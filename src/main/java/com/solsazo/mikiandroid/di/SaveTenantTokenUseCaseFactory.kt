/*
 * Builds a SaveTenantTokenUseCase for Koin from the definition qualified "GeneralSettings" and
 * timber.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTenantTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SaveTenantTokenUseCaseFactory : (Scope, ParametersHolder) -> SaveTenantTokenUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveTenantTokenUseCase {
        // The arguments mirror those of GetEndpointIdUseCaseFactory, resolving the same qualifier
        // and the same timber dependency.
        return SaveTenantTokenUseCase(
            sharedPreferences = scope.get(named("GeneralSettings")),
            timber = scope.get()
        )
    }
}
