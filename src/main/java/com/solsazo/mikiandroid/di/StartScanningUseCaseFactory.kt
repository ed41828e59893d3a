/*
 * Builds a StartScanningUseCase for Koin from the MobileKeysApi, a Timber.Tree and the Android
 * Context, all taken from the resolving scope in constructor order.
 */
package com.solsazo.mikiandroid.di

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartScanningUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object StartScanningUseCaseFactory : (Scope, ParametersHolder) -> StartScanningUseCase {

    /**
     * androidContext() requires a Context to have been registered when Koin was started.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): StartScanningUseCase =
        StartScanningUseCase(
            scope.get<MobileKeysApi>(),
            scope.get<Timber.Tree>(),
            scope.androidContext()
        )

}
