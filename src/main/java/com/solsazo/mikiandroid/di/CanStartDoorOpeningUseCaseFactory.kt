/*
 * Builds a CanStartDoorOpeningUseCase for Koin by resolving all nine of its collaborators from the
 * calling scope on every invocation.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the object is a (Scope, ParametersHolder) function, it can be passed straight to a Koin
 * definition in place of a lambda.
 */
internal object CanStartDoorOpeningUseCaseFactory : (Scope, ParametersHolder) -> CanStartDoorOpeningUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CanStartDoorOpeningUseCase {
        return CanStartDoorOpeningUseCase(
            getInvitationCode = scope.get(),
            deleteEndpointIfExists = scope.get(),
            setupEndpoint = scope.get(),
            timber = scope.get(),
            activateEndpoint = scope.get(),
            saveTenantToken = scope.get(),
            issueKey = scope.get(),
            isEndpointValid = scope.get(),
            hasValidKeyToRoom = scope.get()
        )
    }
}
