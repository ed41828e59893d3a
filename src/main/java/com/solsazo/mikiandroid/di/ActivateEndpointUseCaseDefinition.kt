/*
 * Builds an ActivateEndpointUseCase from the Koin scope, resolving tDoorsApi, timber and
 * getEndpointIdUseCase by type; the passed parameters are ignored.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.ActivateEndpointUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivateEndpointUseCaseDefinition :
    Function2<Scope, ParametersHolder, ActivateEndpointUseCase> {
    /**
     * Each call constructs a new instance, and a missing binding for any argument makes
     * scope.get() throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ActivateEndpointUseCase(
        tDoorsApi = scope.get(),
        timber = scope.get(),
        getEndpointIdUseCase = scope.get(),
    )
}
