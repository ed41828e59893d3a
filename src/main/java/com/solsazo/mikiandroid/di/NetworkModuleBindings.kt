/*
 * Registers the network layer's singletons in a Koin module: background and base-URL services,
 * client, image, sign-in and logging services, Picasso, two OkHttp clients and the Retrofit APIs.
 * Each Retrofit API made here is built by createService from the unqualified OkHttpClient and a
 * base URL read from BaseURLServiceType. MIKI, IKI, SSO, file-download and remote-logging use
 * Gson, while HOBS and TDoors use kotlinx serialization. Koin singles are created on first lookup,
 * so the order of registration does not set the order of construction.
 */
package com.solsazo.mikiandroid.di

import com.squareup.picasso.Picasso
import com.solsazo.mikiandroid.rest.TDoorsInterceptor
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import com.solsazo.mikiandroid.rest.service.HOBSAPI
import com.solsazo.mikiandroid.rest.service.IKIAPI
import com.solsazo.mikiandroid.rest.service.MIKIAPI
import com.solsazo.mikiandroid.rest.service.MyjAPI
import com.solsazo.mikiandroid.rest.service.RemoteLoggingAPI
import com.solsazo.mikiandroid.rest.service.SSOAPI
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.image.ImageService
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.BaseURLServiceType
import com.solsazo.mikiandroid.service.background.ReservationUpdateService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import com.google.gson.Gson
import com.solsazo.mikiandroid.jsonBuilderSettings
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The module's declaration block hands its receiver Module to NetworkModuleBindings, which makes
 * every registration below.
 */
val networkModule = module { NetworkModuleBindings(this) }

/** A Retrofit service on [baseUrl] with the given converter; Deferred and Rx return types are adapted. */
private inline fun <reified T> Scope.createService(baseUrl: String, converter: Converter.Factory): T =
    Retrofit.Builder()
        .client(get<OkHttpClient>())
        .baseUrl(baseUrl.removeSuffix("/") + "/")
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(converter)
        .build()
        .create(T::class.java)

/** The app's Gson, with the type adapters of the booking, image, sign-in and log models. */
private fun Scope.gsonConverter(): Converter.Factory = GsonConverterFactory.create(get<Gson>())

/** The hotel and door servers' DTOs are kotlinx-serializable, read with the ApiService settings. */
private fun jsonConverter(): Converter.Factory =
    Json { jsonBuilderSettings() }.asConverterFactory("application/json".toMediaType())

/**
 * As a function of Module, it can be applied to any Module; here it is applied to networkModule's.
 */
internal object NetworkModuleBindings : (Module) -> Unit {
    // Each single is built once, on first lookup, and the definition objects receive the resolving
    // Scope and that lookup's parameters.
    override fun invoke(module: Module) {
        module.single<ReservationUpdateService> { ReservationUpdateService() }

        module.single<BaseURLServiceType> { BaseUrlServiceDefinition(this, it) }

        module.single<SSOService> { SsoServiceDefinition(this, it) }

        module.single<ClientService> { ClientServiceDefinition(this, it) }

        module.single<ImageService> { ImageServiceDefinition(this, it) }

        module.single<RemoteLoggingService> {
            RemoteLoggingServiceDefinition(this, it)
        }

        module.single<Picasso> {
            PicassoDefinition(this, it)
        }

        // Separate client used only for image downloads
        module.single<OkHttpClient>(named("ForImage")) { ImageOkHttpClientDefinition(this, it) }

        // Unqualified client, returned by every plain OkHttpClient lookup.
        module.single<OkHttpClient> { OkHttpClientDefinition(this, it) }

        // createService leaves exactly one trailing slash on the base URL, as Retrofit requires,
        // so host/api and host/api/ both become host/api/. These services resolve the unqualified
        // OkHttpClient, not the ForImage one.
        module.single<MIKIAPI> { createService(get<BaseURLServiceType>().getMiki(), gsonConverter()) }

        module.single<IKIAPI> { createService(get<BaseURLServiceType>().getIki(), gsonConverter()) }

        module.single<SSOAPI> { createService(get<BaseURLServiceType>().getSso(), gsonConverter()) }

        // Shares MIKIAPI's base URL and converter but gets its own Retrofit instance.
        module.single<FileDownloadAPI> { createService(get<BaseURLServiceType>().getMiki(), gsonConverter()) }

        module.single<RemoteLoggingAPI> { createService(get<BaseURLServiceType>().getRemoteLogging(), gsonConverter()) }

        // Each of these two singles builds its own Json instance with jsonBuilderSettings, only
        // once, because the single is cached.
        module.single<HOBSAPI> { createService(get<BaseURLServiceType>().getHobs(), jsonConverter()) }

        module.single<TDoorsApi> { createService(get<BaseURLServiceType>().getTDoors(), jsonConverter()) }

        // Built by MyjApiDefinition rather than createService, so the URL and converter choices
        // above do not apply to it.
        module.single<MyjAPI> { MyjApiDefinition(this, it) }

        // Registered as a single, so every lookup shares one TDoorsInterceptor instance.
        module.single<TDoorsInterceptor> { TDoorsInterceptorDefinition(this, it) }

    }
}
