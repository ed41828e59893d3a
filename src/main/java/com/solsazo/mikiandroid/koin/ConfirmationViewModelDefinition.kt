/*
 * Koin factory that creates a ConfirmationViewModel from two dependencies resolved by type from
 * the scope, ignoring the definition parameters.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.viewmodel.ConfirmationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationViewModelDefinition : (Scope, DefinitionParameters) -> ConfirmationViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ConfirmationViewModel =
        ConfirmationViewModel(
            scope.get(),
            scope.get()
        )
}
