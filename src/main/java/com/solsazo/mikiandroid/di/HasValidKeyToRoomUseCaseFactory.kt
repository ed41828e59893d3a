/*
 * Builds a HasValidKeyToRoomUseCase for Koin from three scope-resolved dependencies, a
 * Timber.Tree, a LoadKeysUseCase and an IsEndpointSetUpUseCase, passed in that constructor order.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.HasValidKeyToRoomUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.IsEndpointSetUpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object HasValidKeyToRoomUseCaseFactory :
    (Scope, ParametersHolder) -> HasValidKeyToRoomUseCase {


    override fun invoke(s: Scope, p: ParametersHolder): HasValidKeyToRoomUseCase {
        // The gets run in argument order, so a missing definition stops construction before the
        // later ones are resolved.
        return HasValidKeyToRoomUseCase(
            s.get<Timber.Tree>(),
            s.get<LoadKeysUseCase>(),
            s.get<IsEndpointSetUpUseCase>()
        )
    }
}
