package com.solsazo.mikiandroid.util

import android.util.Log
import timber.log.Timber

/**
 * The release builds' tree: only warnings and errors are written to the system log.
 */
class TimberTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Miki", if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
    }
}
