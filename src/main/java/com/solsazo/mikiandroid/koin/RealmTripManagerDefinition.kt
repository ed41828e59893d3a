/*
 * Koin factory that builds a RealmTripManager from one dependency resolved by type from the scope,
 * without reading any definition parameters.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.service.realm.RealmTripManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RealmTripManagerDefinition : (Scope, DefinitionParameters) -> RealmTripManager {
    override fun invoke(scope: Scope, it: DefinitionParameters): RealmTripManager {
        return RealmTripManager(
            scope.get()
        )
    }
}
