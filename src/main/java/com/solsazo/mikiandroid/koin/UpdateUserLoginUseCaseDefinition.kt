/*
 * Builds UpdateUserLoginUseCase for Koin from the user login service and the authenticated-user
 * utility, both resolved in the requesting scope.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginUseCase
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserLoginUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateUserLoginUseCase> {
    /**
     * The two positional arguments must follow the constructor's order, and Kotlin ignores the
     * trailing comma.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = UpdateUserLoginUseCase(
        scope.get<UserLoginService>(),
        scope.get<AuthenticatedUserUtilType>(),
    )
}
