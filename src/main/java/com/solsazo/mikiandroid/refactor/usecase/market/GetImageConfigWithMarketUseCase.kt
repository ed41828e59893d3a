/*
 * Fetches the image configuration for a market and maps any Exception to ImageConfigStatus.Bad, so
 * callers always get a status rather than an exception.
 */
package com.solsazo.mikiandroid.refactor.usecase.market

import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.rest.service.image.ImageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetImageConfigWithMarketUseCase(
    private val imageService: ImageService,
) {

    suspend operator fun invoke(market: MarketEnum): ImageConfigStatus {
        Timber.d(market.toString())
        // The call runs on Dispatchers.IO because blockingGet holds the calling thread until the
        // service answers.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                try {
                    val result = imageService.getImageConfigWithMarket(market).blockingGet()
                    Timber.d("Success: $result")
                    continuation.resume(result)
                } catch (e: Exception) {
                    Timber.d("Failed: $e")
                    continuation.resume(ImageConfigStatus.Bad)
                }
            }
        }
    }
}
