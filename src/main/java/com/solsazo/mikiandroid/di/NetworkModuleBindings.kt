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
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Invoking this object with a Koin module registers every network binding below on it. Each single
 * is built lazily on first lookup, so declaration order here does not matter.
 */
internal object NetworkModuleBindings : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ReservationUpdateService> { ReservationUpdateService(get(), get(), get()) }

        module.single<BaseURLServiceType> { BaseURLService() }

        module.single<SSOService> { createService(get(), get(), get(), get()) }

        module.single<ClientService> {
            ClientService(
                    base(get(), get(),get())
            )
        }

        module.single<ImageService> {
            ImageService(
                    base(get(), get(), ImageServiceType::class)
            )
        }

        module.single<RemoteLoggingService> {
            // Resources.getSystem() exposes only framework resources, not the app's own.
            RemoteLoggingService(android.content.res.Resources.getSystem(), get())
        }

        // Picasso must ask for the "ForImage" qualifier; a plain get<OkHttpClient>() would return
        // the unqualified client instead.
        module.single<Picasso> {
            Picasso.Builder(androidApplication()).downloader(com.squareup.picasso.OkHttp3Downloader(get<OkHttpClient>(named("ForImage")))).build()
        }

        // Separate client used only for image downloads
        module.single<OkHttpClient>(named("ForImage")) { createClient(false, getProperty("ENV") ?: "") }

        // Unqualified client, returned by every plain OkHttpClient lookup. A missing ENV property
        // falls back to an empty string rather than failing resolution.
        module.single<OkHttpClient> { createClient(true, getProperty("ENV") ?: "") }

        module.single<MIKIAPI> { createService(get(), get()) }

        module.single<IKIAPI> { createService(get(), get()) }

        module.single<SSOAPI> { createService(get(), get()) }

        module.single<FileDownloadAPI> { createService(get(), get()) }

        module.single<RemoteLoggingAPI> { createService(get(), get()) }

        module.single<HOBSAPI> { createService(get(), get()) }

        module.single<TDoorsApi> { createService(get(), get()) }

        module.single<MyjAPI> { createService(get(), get()) }

        module.single<TDoorsInterceptor> { createInterceptor(get()) }

    }
}
