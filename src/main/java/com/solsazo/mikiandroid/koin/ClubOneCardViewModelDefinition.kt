/*
 * Koin factory that builds a ClubOneCardViewModel from six dependencies, each resolved from the
 * scope by the type of its constructor parameter.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.viewmodel.ClubOneCardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClubOneCardViewModelDefinition : (Scope, DefinitionParameters) -> ClubOneCardViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ClubOneCardViewModel {
        // Each get throws if no definition for its inferred parameter type is reachable from the
        // scope.
        return ClubOneCardViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
