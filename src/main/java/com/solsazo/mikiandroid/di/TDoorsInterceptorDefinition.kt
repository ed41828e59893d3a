/*
 * Builds the TDoorsInterceptor that OkHttpClientDefinition adds to the main client.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.rest.TDoorsInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TDoorsInterceptorDefinition : Function2<Scope, ParametersHolder, TDoorsInterceptor> {
    override fun invoke(scope: Scope, it: ParametersHolder): TDoorsInterceptor {
        val prefs = scope.get<SharedPreferences>(named("GeneralSettings"))
        // The second dependency's type is inferred from the constructor; it must not need
        // OkHttpClient, or resolution would loop.
        return TDoorsInterceptor(prefs, scope.get())
    }

}
