/*
 * Builds OkHttp requests from URLs supplied by UrlUtil and enqueues them on the shared client, so
 * results reach the caller's callback asynchronously. Before the notification fetch is enqueued,
 * the client's queued and running calls are checked for one with the same URL. If one is found,
 * onNeverStarted is reported and no duplicate is sent.
 */
package com.solsazo.mikiandroid.api

import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.okhttp.queuedAndRunningCalls
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Our class for handling HTTP requests. Results are delivered to the given callback.
 */
class APIClient(
    private val httpClient: OkHttpClient,
    private val urlUtil: UrlUtil
) {

    /**
     * Registers Club One card usage
     */
    fun registerClubOneCardUse(
        clubOneNumber: String,
        firstName: String,
        lastName: String,
        callback: Callback
    ) {
        val url = urlUtil.getRegisterClubOneUseUrl(clubOneNumber, firstName, lastName)
        // The POST carries an empty body with no media type, and all parameters travel in the URL.
        val request = Request.Builder().url(url).post(RequestBody.create(null, ByteArray(0))).build()
        httpClient.newCall(request).enqueue(callback)
    }

    fun cancelAllRequests() {
        httpClient.dispatcher.cancelAll()
    }

    /**
     * Matches on URL alone, so requests with the same URL but different methods or headers count
     * as the same call.
     */
    private fun isSameCallInQueueOrRunning(request: Request): Boolean {
        val exists =
            httpClient.queuedAndRunningCalls().any { it.request().url == request.url }
        if (exists) Timber.d("Request for URL [${request.url}] already in progress!")
        return exists
    }

    fun getNotificationForTrip(resToken: String, callback: CallbackAdapter) {
        val request = Request.Builder().url(urlUtil.getNotificationUrl(resToken)).build()
        if (isSameCallInQueueOrRunning(request))
            // Nothing is enqueued here, so onResponse and onFailure never fire for this request.
            callback.onNeverStarted("Same request already in progress")
        else
            httpClient.newCall(request).enqueue(callback)
    }

}
