/*
 * Fetches image configuration from the MIKI API, keyed either by ship code or by market code. The
 * query goes through addExperimentalIfNeeded before it is sent. The resulting Single is reshaped
 * so that it emits an ImageConfigStatus instead of failing.
 */
package com.solsazo.mikiandroid.rest.service.image

import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.rest.service.MIKIAPI
import com.solsazo.mikiandroid.util.addExperimentalIfNeeded
import com.solsazo.mikiandroid.util.UrlUtil
import io.reactivex.Single
import timber.log.Timber

class ImageService(private val mikiAPI: MIKIAPI) {

    fun getImageConfigWithShipCode(shipCode: String): Single<ImageConfigStatus> {
        return getImageConfig(mutableMapOf(UrlUtil.MIKI_API.QUERY_PARAM.SHIP_CODE to shipCode).addExperimentalIfNeeded())
    }

    fun getImageConfigWithMarket(market: MarketEnum): Single<ImageConfigStatus> {
        return getImageConfig(mutableMapOf(UrlUtil.MIKI_API.QUERY_PARAM.MARKET to market.code).addExperimentalIfNeeded())
    }

    fun getImageConfig(query: Map<String, String>): Single<ImageConfigStatus> {
        fun printImageConfigToTimber(status: ImageConfigStatus) {
            Timber.d("Got result [$status]")
        }

        // Because onErrorReturn follows map, a failure in the request or in the mapping is logged
        // and replaced by Bad. Since doOnSuccess comes after that, it logs Bad results as well as
        // Good ones, and subscribers never receive an error.
        return mikiAPI.shipImage(query)
                .map<ImageConfigStatus> { ImageConfigStatus.Good(it) }
                .doOnError({ e -> Timber.e("Got an error [$e]") })
                .onErrorReturn { ImageConfigStatus.Bad }
                .doOnSuccess(::printImageConfigToTimber)
    }
}
