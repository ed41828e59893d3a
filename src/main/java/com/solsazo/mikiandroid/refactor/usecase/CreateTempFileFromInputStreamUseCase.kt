/*
 * Copies an input stream into a new, uniquely named .pkpass temp file in the app cache directory
 * and returns that file. The copy runs on the IO dispatcher. Both streams are closed when copying
 * finishes or fails, so the caller's stream is consumed.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.content.Context
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateTempFileFromInputStreamUseCase(private val context: Context) {
    suspend operator fun invoke(inputStream: InputStream): File {
        val cacheDir = context.cacheDir
        return withContext(Dispatchers.IO) {
            val file = File.createTempFile(
                "pass",
                ".pkpass",
                cacheDir
            )

            // A stream that is already buffered is reused. Any other stream is wrapped with an 8
            // KiB buffer (8 * 1024 = 8192 bytes).
            val bufferedInputStream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, 8 * 1024)
            bufferedInputStream.use {
                file.outputStream().use {
                    bufferedInputStream.copyTo(it)
                }
            }
            file
        }
    }
}
