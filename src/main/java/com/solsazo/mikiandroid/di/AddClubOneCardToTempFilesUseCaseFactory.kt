/*
 * Builds an AddClubOneCardToTempFilesUseCase for Koin from two collaborators that it resolves in
 * the calling scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.clubone.AddClubOneCardToTempFilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddClubOneCardToTempFilesUseCaseFactory : (Scope, ParametersHolder) -> AddClubOneCardToTempFilesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddClubOneCardToTempFilesUseCase {
        // Each scope.get() resolves by the parameter's declared type, and Koin throws here if no
        // matching definition is registered.
        return AddClubOneCardToTempFilesUseCase(
            createTempFileFromInputStreamUseCase = scope.get(),
            fileDownloadAPI = scope.get()
        )
    }
}
