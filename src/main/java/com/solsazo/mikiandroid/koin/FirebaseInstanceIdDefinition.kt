package com.solsazo.mikiandroid.koin

import com.google.firebase.iid.FirebaseInstanceId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for FirebaseInstanceId to be handled by Koin DI. Pulls an instance of FirebaseInstanceId
 * whenever requested to do so.
 */
internal object FirebaseInstanceIdDefinition : (Scope, DefinitionParameters) -> FirebaseInstanceId {

    /**
     * Retrieve an instance of FirebaseInstanceId.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     * @see FirebaseInstanceId.getInstance()
     *
     * @return Instance of FirebaseInstanceId. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseInstanceId =
        FirebaseInstanceId.getInstance()
}
