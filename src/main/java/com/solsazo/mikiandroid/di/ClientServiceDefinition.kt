/*
 * Koin definition that builds a ClientService from the IKIAPI and SSOAPI instances already
 * registered in the scope; resolution fails if either type has no definition.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.rest.service.IKIAPI
import com.solsazo.mikiandroid.rest.service.SSOAPI
import com.solsazo.mikiandroid.rest.service.client.ClientService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientServiceDefinition : Function2<Scope, ParametersHolder, ClientService> {
    override fun invoke(scope: Scope, it: ParametersHolder): ClientService {
        return ClientService(
            scope.get<IKIAPI>(),
            scope.get<SSOAPI>(),
        )
    }
}
