/*
 * Builds an OkHttp client builder whose responses are cached on disk in a subdirectory of the
 * app's cache directory; callers add further settings and call build themselves.
 */
package com.solsazo.mikiandroid

import android.app.Application

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Simple net module to provide networking objects.
 */
@Suppress("unused")
class NetModule {

    companion object {
        /**
         * 25 × 1024 × 1024 = 26,214,400 bytes, the upper size limit of the image disk cache.
         */
        private const val IMAGE_DISC_CACHE_SIZE: Long = 25L * 1024L * 1024L
        private const val IMAGE_DISC_CACHE_DIR = "imageCache"

        fun createOkHttpImageClient(app: Application): OkHttpClient.Builder {
            val discCacheDir = File(app.cacheDir, IMAGE_DISC_CACHE_DIR)
            val discCache = Cache(discCacheDir, IMAGE_DISC_CACHE_SIZE)
            return OkHttpClient.Builder()
                .cache(discCache)
        }
    }
}
