/*
 * Declares a Retrofit GET to shipImage that returns the image configuration as an RxJava Single.
 */
package com.solsazo.mikiandroid.rest.service

import com.solsazo.mikiandroid.model.ImageConfig
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MIKIAPI {

    @GET("shipImage")
    fun shipImage(@QueryMap(encoded = false) query: Map<String, String>): Single<ImageConfig>


}
