package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for UserLoginService to be handled by Koin DI. Builds a new instance of UserLoginService
 * when requested.
 */
internal object UserLoginServiceDefinition : (Scope, DefinitionParameters) -> UserLoginService {

    /**
     * Build a new instance of UserLoginService with all its needed dependencies. Called directly by Koin DI.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of UserLoginService. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserLoginService(
        scope.get<ClientService>(),
        scope.get<RealmDatabase>(),
        scope.get<RemoteLoggingService>()
    )
}
