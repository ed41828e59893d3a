package com.solsazo.mikiandroid.extension.anko

import android.os.Handler
import android.os.Looper

/**
 *  Holds a handler bound to the main looper.
 */
internal object ContextHelper {
    /**
     * Work posted here always runs on the main thread, whichever thread posts it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
}
