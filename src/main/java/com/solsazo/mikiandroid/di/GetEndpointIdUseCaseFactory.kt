/*
 * Builds a GetEndpointIdUseCase for Koin from the definition qualified "GeneralSettings" and a
 * timber dependency.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetEndpointIdUseCaseFactory: (Scope, ParametersHolder) -> GetEndpointIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEndpointIdUseCase {
        // The qualifier must match the name used where that definition is declared, or resolution
        // fails.
        return GetEndpointIdUseCase(
            sharedPreferences = scope.get(named("GeneralSettings")),
            timber = scope.get()
        )
    }
}
