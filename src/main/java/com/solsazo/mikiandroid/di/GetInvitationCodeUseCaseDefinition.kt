/*
 * Builds a GetInvitationCodeUseCase from the same three dependencies as ActivateEndpointUseCase:
 * tDoorsApi, timber and getEndpointIdUseCase, each resolved from the Koin scope by type.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetInvitationCodeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetInvitationCodeUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetInvitationCodeUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = GetInvitationCodeUseCase(
        tDoorsApi = scope.get(),
        timber = scope.get(),
        getEndpointIdUseCase = scope.get(),
    )
}
