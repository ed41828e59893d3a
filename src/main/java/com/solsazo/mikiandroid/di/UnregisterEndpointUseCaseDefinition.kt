/*
 * Builds an UnregisterEndpointUseCase from mobileKeysApi, saveLastSdkErrorCodeUseCase and timber
 * in the Koin scope; DeleteEndpointIfExistsUseCaseDefinition resolves an instance of this type.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UnregisterEndpointUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition function type, so the object itself can be passed wherever a
 * definition lambda is expected.
 */
object UnregisterEndpointUseCaseDefinition :
    Function2<Scope, ParametersHolder, UnregisterEndpointUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = UnregisterEndpointUseCase(
        mobileKeysApi = scope.get(),
        saveLastSdkErrorCodeUseCase = scope.get(),
        timber = scope.get(),
    )
}
