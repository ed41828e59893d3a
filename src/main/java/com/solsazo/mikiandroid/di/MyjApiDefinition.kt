/*
 * Creates the Retrofit-backed MyjAPI: requests go through the unnamed OkHttpClient, RxJava2 calls
 * subscribe on the io scheduler, and JSON is handled by kotlinx.serialization configured by
 * MyjApiJsonConfig.
 */
package com.solsazo.mikiandroid.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.solsazo.mikiandroid.rest.service.MyjAPI
import com.solsazo.mikiandroid.service.BaseURLServiceType
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

internal object MyjApiDefinition : Function2<Scope, ParametersHolder, MyjAPI> {
    override fun invoke(scope: Scope, it: ParametersHolder): MyjAPI {
        // Retrofit rejects a base URL whose path lacks a trailing slash, hence the appended "/";
        // the URL is read once, so later changes in BaseURLServiceType need a new instance.
        val retrofit = Retrofit.Builder()
            .client(scope.get<OkHttpClient>())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(
                Json(builderAction = MyjApiJsonConfig)
                    .asConverterFactory("application/json".toMediaType())
            )
            .baseUrl(scope.get<BaseURLServiceType>().getMyJourney() + "/")
            .build()

        return retrofit.create(MyjAPI::class.java)
    }

    /**
     * encodeDefaults writes properties still at their default values, and ignoreUnknownKeys lets
     * responses carry fields the models lack without failing decoding.
     */
    private val MyjApiJsonConfig: JsonBuilder.() -> Unit = {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }
}
