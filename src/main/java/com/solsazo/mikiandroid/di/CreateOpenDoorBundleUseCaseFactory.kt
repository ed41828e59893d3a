/*
 * Builds a CreateOpenDoorBundleUseCase for Koin by taking a Timber.Tree and a LoadKeysUseCase from
 * the resolving scope and passing them, in that order, to its constructor.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object CreateOpenDoorBundleUseCaseFactory :
    (Scope, ParametersHolder) -> CreateOpenDoorBundleUseCase {


    /**
     * Each get throws if the scope holds no matching definition, so both must be registered first.
     */
    override fun invoke(s: Scope, p: ParametersHolder): CreateOpenDoorBundleUseCase {
        return CreateOpenDoorBundleUseCase(
            s.get<Timber.Tree>(),
            s.get<LoadKeysUseCase>()
        )
    }
}
