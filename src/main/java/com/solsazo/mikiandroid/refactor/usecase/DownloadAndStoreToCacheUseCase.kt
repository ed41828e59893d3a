/*
 * Downloads a file through the download API and saves its bytes into a fresh temporary file in the
 * app cache directory, then returns that file. The network await runs on the caller's context,
 * while file creation and copying run on the IO dispatcher.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.content.Context
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

class DownloadAndStoreToCacheUseCase(
    private val fileDownloadAPI: FileDownloadAPI,
    private val context: Context,
) {
    suspend operator fun invoke(fileURL: String): File {
        val body = fileDownloadAPI
            .downloadFileAsync(fileURL)
            .await()
        val directory = context.cacheDir
        return withContext(Dispatchers.IO) {
            val tempFile = File.createTempFile("pass", ".pkpass", directory)
            val inputStream = body.byteStream()
            // Adds an 8192-byte buffer only when the stream is not already buffered; use closes
            // both streams even if copying throws.
            val bufferedInputStream = if (inputStream is BufferedInputStream) {
                inputStream
            } else {
                BufferedInputStream(inputStream, 8192)
            }
            bufferedInputStream.use { bis ->
                FileOutputStream(tempFile).use { fos ->
                    bis.copyTo(fos)
                }
            }
            tempFile
        }
    }
}
