package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.rest.service.image.ImageService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/*
* use case with logic for getting an image config for a given market.
*/
class GetImageConfigWithMarketUseCase(private val imageService: ImageService) {
    /**
     * Get the image config for the given market.
     *
     * If fetching fails, the failure is logged and Bad is returned.
     *
     * @param market is the given market to use when fetching image.
     * @return The fetched [ImageConfigStatus].
     */
    suspend operator fun invoke(market: MarketEnum): ImageConfigStatus {
        Timber.d("$market")

        // blockingGet blocks the calling thread until the service emits, so it runs on the IO
        // dispatcher rather than the caller's thread.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                try {
                    val results = imageService.getImageConfigWithMarket(market).blockingGet()

                    Timber.d("Success: $results")

                    continuation.resume(results)
                } catch (ex: Exception) {
                    Timber.d("Failed: $ex")
                    continuation.resume(ImageConfigStatus.Bad)
                }
            }
        }
    }
}
