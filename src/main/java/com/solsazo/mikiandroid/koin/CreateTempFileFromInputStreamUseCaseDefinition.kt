/*
 * Builds CreateTempFileFromInputStreamUseCase for Koin from the application's registered Android
 * Context.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateTempFileFromInputStreamUseCaseDefinition : Function2<Scope, DefinitionParameters, CreateTempFileFromInputStreamUseCase> {
    /**
     * androidContext() throws if Koin was started without an Android context, so that context must
     * be registered before this definition runs.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = CreateTempFileFromInputStreamUseCase(scope.androidContext())
}
