/*
 * Result of an image configuration request: either the loaded ImageConfig or a bare failure
 * marker.
 */
package com.solsazo.mikiandroid.rest.service.image

import com.solsazo.mikiandroid.model.ImageConfig

sealed class ImageConfigStatus {
    data class Good(val imageConfig: ImageConfig) : ImageConfigStatus()
    object Bad : ImageConfigStatus()

    /**
     * For Good, the call dispatches to the data class's generated toString. Bad prints its simple
     * class name.
     */
    override fun toString(): String {
        return when (this) {
            is Good -> this.toString()
            is Bad -> Bad::class.java.simpleName
        }
    }
}
