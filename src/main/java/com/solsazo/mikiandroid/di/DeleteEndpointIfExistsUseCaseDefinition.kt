/*
 * Wires a DeleteEndpointIfExistsUseCase with tDoorsApi, timber, an UnregisterEndpointUseCase and
 * the "GeneralSettings" SharedPreferences, all pulled from the Koin scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DeleteEndpointIfExistsUseCaseDefinition :
    Function2<Scope, ParametersHolder, DeleteEndpointIfExistsUseCase> {
    /**
     * Resolving unregisterEndpointUseCase here means its own definition and its dependencies must
     * also be registered in the same Koin graph.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DeleteEndpointIfExistsUseCase(
        tDoorsApi = scope.get(),
        timber = scope.get(),
        localSharedPreferences = scope.get(qualifier = named("GeneralSettings")),
        unregisterEndpointUseCase = scope.get(),
    )
}
