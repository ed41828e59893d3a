/*
 * Creates a StartAssaServicesUseCase from the Koin Android Context plus timber, mobileKeysApi,
 * saveLastSdkErrorCodeUseCase and roomConfigService, each resolved by type.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartAssaServicesUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StartAssaServicesUseCaseDefinition :
    Function2<Scope, ParametersHolder, StartAssaServicesUseCase> {
    /**
     * androidContext() throws unless the Koin application was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StartAssaServicesUseCase(
            timber = scope.get(),
            context = scope.androidContext(),
            mobileKeysApi = scope.get(),
            saveLastSdkErrorCodeUseCase = scope.get(),
            roomConfigService = scope.get()
        )
}
