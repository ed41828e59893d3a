/*
 * Builds the main OkHttpClient with a 30-second connect timeout and one-minute read and write
 * timeouts, plus logging, TDoors and no-content interceptors.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.BuildConfig
import com.solsazo.mikiandroid.BuildConfiguration
import com.solsazo.mikiandroid.rest.TDoorsInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, it: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)

        val httpLoggingInterceptor = HttpLoggingInterceptor()

        // valueOf throws on a BUILD_TYPE with no matching BuildConfiguration constant, which the
        // catch maps to NONE; only non-release constants log bodies.
        try {
            val configuration = BuildConfiguration.valueOf(BuildConfig.BUILD_TYPE)

            if (configuration == BuildConfiguration.release) {
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            } else {
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            }
        } catch (e: Exception) {
            // Unknown build types get no logging.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        // Added order is call order: the logger sees requests before TDoorsInterceptor, and on a
        // 204 it logs a failure from NoContentException instead of a response.
        builder.addInterceptor(httpLoggingInterceptor)
            .addInterceptor(scope.get<TDoorsInterceptor>())
            .addInterceptor(NoContentInterceptor())

        return builder.build()
    }

}
