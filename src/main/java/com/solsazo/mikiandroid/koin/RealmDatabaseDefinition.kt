package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.service.realm.RealmDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for RealmDatabase to be handled by Koin DI. Builds a new instance of RealmDatabase
 * when requested.
 */
internal object RealmDatabaseDefinition : (Scope, DefinitionParameters) -> RealmDatabase {

    /**
     * Build a new instance of RealmDatabase.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of RealmDatabase. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RealmDatabase()
}
