/*
 * Creates a LoadKeysUseCase whose only dependency is the SharedPreferences registered under the
 * "GeneralSettings" qualifier, taken from the Koin scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object LoadKeysUseCaseDefinition : Function2<Scope, ParametersHolder, LoadKeysUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LoadKeysUseCase(
        sharedPreferences = scope.get(qualifier = named("GeneralSettings")),
    )
}
