/*
 * Koin factory that creates a BookViewModel, resolving each of its five constructor arguments by
 * type from the scope; definition parameters go unused.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.viewmodel.BookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookViewModelDefinition : (Scope, DefinitionParameters) -> BookViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): BookViewModel =
        BookViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
