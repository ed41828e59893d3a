/*
 * Provides ObserveUserUseCase to Koin, wiring in the RealmDatabase resolved from the requesting
 * scope.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.ObserveUserUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveUserUseCaseDefinition : Function2<Scope, DefinitionParameters, ObserveUserUseCase> {
    /**
     * The RealmDatabase lookup is done again on each invocation, just as in the other Realm-backed
     * definitions.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = ObserveUserUseCase(
        scope.get<RealmDatabase>()
    )
}
