/*
 * Gives Koin a GenerateConfirmationUrlUseCase built around the UrlUtil resolved from the
 * requesting scope.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.util.UrlUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GenerateConfirmationUrlUseCaseDefinition : Function2<Scope, DefinitionParameters, GenerateConfirmationUrlUseCase> {
    /**
     * UrlUtil is resolved on each call, so a missing definition fails only when this use case is
     * requested.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = GenerateConfirmationUrlUseCase(
        scope.get<UrlUtil>()
    )
}
