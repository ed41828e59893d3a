/*
 * Koin definition for a Picasso instance tied to the Android application that downloads through
 * the OkHttpClient registered under the name ForImage rather than the unnamed main client.
 */
package com.solsazo.mikiandroid.di

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PicassoDefinition : Function2<Scope, ParametersHolder, Picasso> {
    override fun invoke(scope: Scope, it: ParametersHolder): Picasso {
        return Picasso.Builder(scope.androidApplication())
            .downloader(OkHttp3Downloader(scope.get<OkHttpClient>(named("ForImage"))))
            .build()
    }
}
