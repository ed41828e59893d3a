/*
 * Fills a Koin module with singleton definitions for the networking stack: two OkHttp clients, the
 * API objects, the services built on them, and a Picasso instance. Koin runs each get() when a
 * singleton is first requested, so the order of the definitions in this block does not matter.
 * Each definition is created once and then shared. The named("ForImage") qualifier keeps the image
 * client apart from the default unqualified client, which every plain get() of OkHttpClient
 * resolves to.
 */
package com.solsazo.mikiandroid.koin

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.solsazo.mikiandroid.NetModule
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.model.exception.NoContentException
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import com.solsazo.mikiandroid.rest.service.HOBSAPI
import com.solsazo.mikiandroid.rest.service.IKIAPI
import com.solsazo.mikiandroid.rest.service.MIKIAPI
import com.solsazo.mikiandroid.rest.service.RemoteLoggingAPI
import com.solsazo.mikiandroid.rest.service.SSOAPI
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.image.ImageService
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.BaseURLServiceType
import com.solsazo.mikiandroid.service.background.ReservationUpdateService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object NetworkModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The explicit type arguments tell Koin which definition to look up where inference alone
        // cannot.
        module.single { ReservationUpdateService.createService(get(), get(), get<HOBSAPI>()) }
        module.single { BaseURLServiceType.createService(get()) }
        module.single { SSOService.createService(get(), get(), get(), get<SSOAPI>(), get()) }
        module.single { ClientService.createService(get<SSOService>(), get<IKIAPI>(), get(), get()) }
        // ImageService takes the image client, not the default client with its logging and 204
        // handling.
        module.single { ImageService.createService(get(), get(named("ForImage"))) }
        module.single { RemoteLoggingService.createService(get<RemoteLoggingAPI>()) }
        module.single {
            // Picasso downloads through the same qualified image client, so image loads share its
            // setup.
            val client: OkHttpClient = get(named("ForImage"))
            Picasso.Builder(androidApplication())
                    .downloader(OkHttp3Downloader(client))
                    .build()
        }
        // Only lookups that pass named("ForImage") receive this client.
        module.single(named("ForImage")) {
            NetModule.createOkHttpImageClient(androidApplication()).build()
        }
        // Default client: 30 seconds to connect and one minute each for reads and writes.
        module.single {
            val builder = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
            val interceptor = HttpLoggingInterceptor().apply {
                // Debug builds log full headers and bodies of every request and response;
                // other builds log nothing.
                level = if (SolsazoApplication.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
            // Interceptors added first wrap later ones, so this 204 check runs inside the logging
            // interceptor. Its exception passes back out through logging to the caller.
            builder.addInterceptor(interceptor).addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val response = chain.proceed(original)

                    val code = response.code

                    // An empty 204 response is reported as an error to the caller
                    when (code) {
                        // A 200 falls through and is returned; a 204 never reaches the caller as a
                        // Response.
                        204 -> throw NoContentException()
                    }

                    return response
                }
            }).build()
        }

        // MIKIAPI is the only API object here that also receives the image client.
        module.single { MIKIAPI.createService(get(), get(), get<HOBSAPI>(), get(), get(), get(named("ForImage"))) }
        module.single { IKIAPI.createService(get(), get(), get()) }
        module.single { SSOAPI.createService(get(), androidApplication(), get()) }
        module.single { FileDownloadAPI.createService(androidApplication(), get()) }
        module.single { RemoteLoggingAPI.createService(androidContext(), get()) }
        module.single { HOBSAPI.createService(get(), get(), get(), get()) }
    }

}
