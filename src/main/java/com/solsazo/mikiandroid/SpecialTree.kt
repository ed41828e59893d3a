/*
 * Timber debug tree whose log tag shows the caller's file, line and method.
 */
package com.solsazo.mikiandroid

import timber.log.Timber

class SpecialTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? {
        val line = element.lineNumber
        val method = element.methodName
        return " (${element.fileName}:$line) $method"
    }

}
