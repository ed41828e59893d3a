/*
 * Provides a SaveNewKeyToLocalStorageUseCase with timber, a LoadKeysUseCase and the
 * "GeneralSettings" SharedPreferences, so saving and loading keys go through preferences under one
 * qualifier.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveNewKeyToLocalStorageUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SaveNewKeyToLocalStorageUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveNewKeyToLocalStorageUseCase> {
    /**
     * loadKeysUseCase is resolved through its own Koin definition, which also reads the
     * "GeneralSettings" store.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SaveNewKeyToLocalStorageUseCase(
        sharedPreferences = scope.get(qualifier = named("GeneralSettings")),
        timber = scope.get(),
        loadKeysUseCase = scope.get()
    )
}
