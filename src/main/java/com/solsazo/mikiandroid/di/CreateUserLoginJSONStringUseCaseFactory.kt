/*
 * Builds a CreateUserLoginJSONStringUseCase for Koin, taking userLoginService,
 * authenticatedUserUtil and mapper from the calling scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateUserLoginJSONStringUseCaseFactory : (Scope, ParametersHolder) -> CreateUserLoginJSONStringUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateUserLoginJSONStringUseCase {
        // The arguments are named, so reordering the constructor's parameters needs no change
        // here.
        return CreateUserLoginJSONStringUseCase(
            userLoginService = scope.get(),
            authenticatedUserUtil = scope.get(),
            mapper = scope.get()
        )
    }
}
