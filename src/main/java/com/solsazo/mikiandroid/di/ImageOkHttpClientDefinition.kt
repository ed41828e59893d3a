/*
 * Koin definition whose OkHttpClient comes from the builder NetModule.createOkHttpImageClient
 * returns for the Android application, so its settings live in NetModule rather than here.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.NetModule
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageOkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, it: ParametersHolder): OkHttpClient {
        return NetModule.createOkHttpImageClient(scope.androidApplication()).build()
    }
}
