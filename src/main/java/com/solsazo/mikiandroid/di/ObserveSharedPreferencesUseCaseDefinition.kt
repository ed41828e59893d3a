/*
 * Builds an ObserveSharedPreferencesUseCase over the SharedPreferences registered under
 * "GeneralSettings", the same qualifier the key and endpoint use cases in this package resolve.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.prefs.ObserveSharedPreferencesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ObserveSharedPreferencesUseCaseDefinition :
    Function2<Scope, ParametersHolder, ObserveSharedPreferencesUseCase> {
    /**
     * Only the qualifier selects the store; an unqualified get() would look up a different binding
     * of the same type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ObserveSharedPreferencesUseCase(
        localSharedPreferences = scope.get(qualifier = named("GeneralSettings")),
    )
}
