package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import java.io.File
import java.io.InputStream
import okhttp3.ResponseBody

/**
 * Adds clubOne pass to temp files to be loaded into the ScanWallet.
 *
 */
class AddClubOneCardToTempFilesUseCase(
    private val createTempFileFromInputStreamUseCase: CreateTempFileFromInputStreamUseCase,
    private val fileDownloadAPI: FileDownloadAPI
) {
    /**
     * @param passURL The pass URL.
     * @return pass File.
     */
    suspend operator fun invoke(passURL: String): File {
        // Suspends until the download completes. The body's byte stream is then handed to the
        // temp-file use case, which returns the created file.
        val file: ResponseBody = fileDownloadAPI.downloadFileAsync(passURL).await()
        val inputStream: InputStream = file.byteStream()
        return createTempFileFromInputStreamUseCase(inputStream)
    }
}
