/*
 * Koin factory that returns a new FacebookEventsService on each invoke call, needing nothing from
 * the scope or the definition parameters.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.service.facebook.FacebookEventsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FacebookEventsServiceDefinition : (Scope, DefinitionParameters) -> FacebookEventsService {
    override fun invoke(scope: Scope, it: DefinitionParameters): FacebookEventsService {
        return FacebookEventsService()
    }
}
