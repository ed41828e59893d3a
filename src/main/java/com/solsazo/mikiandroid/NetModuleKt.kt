/*
 * Extension that turns an OkHttp request body into UTF-8 text, returning the literal text "null"
 * for a null body.
 */
@file:JvmName("NetModuleKt")

package com.solsazo.mikiandroid

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer

@Throws(IOException::class)
fun RequestBody?.string(): String {
    if (this == null) {
        return "null"
    }
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readUtf8()
}
