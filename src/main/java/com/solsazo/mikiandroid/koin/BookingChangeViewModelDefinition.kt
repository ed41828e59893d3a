/*
 * Koin factory that creates a BookingChangeViewModel from a single dependency resolved by type
 * from the scope; definition parameters are not read.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.viewmodel.BookingChangeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingChangeViewModelDefinition : (Scope, DefinitionParameters) -> BookingChangeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): BookingChangeViewModel =
        BookingChangeViewModel(
            scope.get()
        )
}
