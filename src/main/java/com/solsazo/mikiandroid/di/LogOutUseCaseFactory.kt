/*
 * Builds a LogOutUseCase for Koin from six collaborators resolved by type, plus the Android
 * context.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.user.LogOutUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogOutUseCaseFactory : (Scope, ParametersHolder) -> LogOutUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogOutUseCase {
        // androidContext() returns the Context given to Koin at startup and throws if none was
        // registered.
        return LogOutUseCase(
            apiClient = scope.get(),
            contentManager = scope.get(),
            adobeExperiencePlatformService = scope.get(),
            ssoService = scope.get(),
            authenticatedUserUtil = scope.get(),
            userLoginService = scope.get(),
            context = scope.androidContext()
        )
    }
}
