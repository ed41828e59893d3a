/*
 * Builds a StopScanningUseCase for Koin from the scope's MobileKeysApi and Timber.Tree; unlike the
 * start factory, it needs no Android Context.
 */
package com.solsazo.mikiandroid.di

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StopScanningUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object StopScanningUseCaseFactory : (Scope, ParametersHolder) -> StopScanningUseCase {

    override fun invoke(scope: Scope, p: ParametersHolder): StopScanningUseCase =
        StopScanningUseCase(
            scope.get<MobileKeysApi>(),
            scope.get<Timber.Tree>(),
        )

}
