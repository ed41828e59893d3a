/*
 * Gathers the calls an OkHttp client's dispatcher holds, queued first then running, as one set
 * without duplicates.
 */
package com.solsazo.mikiandroid.util.okhttp

import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

fun OkHttpClient.queuedAndRunningCalls(): Set<Call> {
    return this.dispatcher.queuedAndRunningCalls()
}

fun Dispatcher.queuedAndRunningCalls(): Set<Call> {
    return this.queuedCalls().union(this.runningCalls())
}
