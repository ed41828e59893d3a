/*
 * Koin factory that creates a MyJourneyActivityViewModel from four dependencies, each resolved
 * from the scope by the type of the matching constructor parameter; definition parameters are
 * unused.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.page.myjourney.MyJourneyActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyJourneyActivityViewModelDefinition : (Scope, DefinitionParameters) -> MyJourneyActivityViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): MyJourneyActivityViewModel =
        MyJourneyActivityViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
