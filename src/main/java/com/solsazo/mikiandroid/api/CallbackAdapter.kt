package com.solsazo.mikiandroid.api

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * An OkHttp callback that only logs; callers override what they need.
 */
open class CallbackAdapter : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Timber.w(e, "Request failed: ${call.request().url}")
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }

    /** Called instead of sending when the same request is already queued or running. */
    open fun onNeverStarted(reason: String) {
        Timber.d(reason)
    }
}
