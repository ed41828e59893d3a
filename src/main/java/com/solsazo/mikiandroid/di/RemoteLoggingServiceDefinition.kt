/*
 * Koin definition that builds a RemoteLoggingService from the scope's RemoteLoggingAPI and the
 * SharedPreferences registered as GeneralSettings; the qualifier must match the registered name or
 * resolution fails.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.rest.service.RemoteLoggingAPI
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RemoteLoggingServiceDefinition : Function2<Scope, ParametersHolder, RemoteLoggingService> {
    override fun invoke(scope: Scope, it: ParametersHolder): RemoteLoggingService {
        return RemoteLoggingService(
            scope.get<RemoteLoggingAPI>(),
            scope.get<SharedPreferences>(named("GeneralSettings"))
        )
    }
}
