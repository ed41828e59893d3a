/*
 * Fetches the image configuration status for a ship code by blocking on the image service's single
 * result on the IO dispatcher, and logs the outcome. Any Exception from the call or from
 * blockingGet becomes ImageConfigStatus.Bad, so the function returns a status instead of throwing
 * that exception.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.rest.service.image.ImageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetImageConfigWithShipCodeUseCase(
    private val imageService: ImageService,
) {

    suspend operator fun invoke(shipCode: String): ImageConfigStatus =
        withContext(Dispatchers.IO) {
            // The block runs synchronously and resumes exactly once on each path, so the blocking
            // call occupies an IO thread and not the caller's.
            suspendCoroutine { continuation ->
                try {
                    val status = imageService.getImageConfigWithShipCode(shipCode)
                        .blockingGet()
                    Timber.d("Success: $status")
                    // On success the continuation is resumed with the status that was
                    // received.
                    continuation.resume(status)
                } catch (exception: Exception) {
                    // On failure the continuation is resumed with Bad
                    Timber.d("Failed: $exception")
                    continuation.resume(ImageConfigStatus.Bad)
                }
            }
        }

}
