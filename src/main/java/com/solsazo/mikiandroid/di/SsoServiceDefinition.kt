/*
 * Koin definition that gives a new SSOService the unnamed main OkHttpClient, not the ForImage one;
 * parameters are ignored.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.rest.service.sso.SSOService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SsoServiceDefinition : Function2<Scope, ParametersHolder, SSOService> {
    override fun invoke(scope: Scope, it: ParametersHolder): SSOService {
        return SSOService(scope.get<OkHttpClient>())
    }
}
