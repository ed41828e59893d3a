/*
 * Builds a GetEndpointInfoUseCase for Koin from tDoorsApi, timber and a GetEndpointIdUseCase, all
 * resolved in the calling scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetEndpointInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEndpointInfoUseCaseFactory: (Scope, ParametersHolder) -> GetEndpointInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEndpointInfoUseCase {
        // getEndpointIdUseCase needs its own Koin definition, and GetEndpointIdUseCaseFactory
        // builds one.
        return GetEndpointInfoUseCase(
            tDoorsApi = scope.get(),
            timber = scope.get(),
            getEndpointIdUseCase = scope.get()
        )
    }
}
