/*
 * Retrofit interface that fetches a file from a caller-supplied URL and returns the raw response
 * body.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadAPI {
    @GET
    fun downloadFileAsync(
        @Url fileURL: String): Deferred<ResponseBody>
}
