/*
 * Supplies Koin with a CreateTempFileFromInputStreamUseCase built around the Android Context held
 * by the resolving scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateTempFileFromInputStreamUseCaseFactory :
    (Scope, ParametersHolder) -> CreateTempFileFromInputStreamUseCase {

    /**
     * androidContext() fails unless a Context was registered when Koin was started.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): CreateTempFileFromInputStreamUseCase =
        CreateTempFileFromInputStreamUseCase(
            scope.androidContext()
        )

}
