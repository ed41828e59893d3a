package com.solsazo.mikiandroid.util

import android.net.Uri

/**
 * Returns null if parsing throws instead of returning a Uri.
 */
fun String.getAsURL() = try {
    Uri.parse(this)
} catch (e: Exception) {
    null
}

/**
 * Case-sensitive prefix match: the https scheme and the trailing slash are both required.
 */
fun Uri.isHotelServiceUrl() = this.toString().startsWith("https://hotelservices.example/")
