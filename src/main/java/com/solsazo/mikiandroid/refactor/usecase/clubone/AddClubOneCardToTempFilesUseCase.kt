/*
 * Downloads the pass at the given URL, awaits the deferred body and passes its byte stream to the
 * temp-file use case, returning the file it creates; failures propagate to the caller.
 */
package com.solsazo.mikiandroid.refactor.usecase.clubone

import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI

import java.io.File

class AddClubOneCardToTempFilesUseCase(
    private val createTempFileFromInputStreamUseCase: CreateTempFileFromInputStreamUseCase,
    private val fileDownloadAPI: FileDownloadAPI
) {
    suspend operator fun invoke(passURL: String): File {
        val body = fileDownloadAPI.downloadFileAsync(passURL).await()
        return createTempFileFromInputStreamUseCase.invoke(body.byteStream())
    }
}
