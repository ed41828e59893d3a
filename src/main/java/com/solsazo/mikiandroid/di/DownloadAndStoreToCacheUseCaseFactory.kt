/*
 * Builds a DownloadAndStoreToCacheUseCase for Koin from fileDownloadAPI and a context resolved in
 * the calling scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadAndStoreToCacheUseCaseFactory : (Scope, ParametersHolder) -> DownloadAndStoreToCacheUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadAndStoreToCacheUseCase {
        // The context comes from a plain typed get(), unlike LogOutUseCaseFactory, which calls
        // androidContext().
        return DownloadAndStoreToCacheUseCase(
            fileDownloadAPI = scope.get(),
            context = scope.get()
        )
    }
}
