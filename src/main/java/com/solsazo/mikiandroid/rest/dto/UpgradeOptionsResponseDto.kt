/*
 * Serializable upgrade-options payload whose isAvailable flag is derived from its three fields.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeOptionsResponseDto (
    val reservationCheckedIn: Boolean,
    val reservationSupported: Boolean,
    val options: List<OptionDto>
) {
    /**
     * False for checked-in, unsupported or empty-options reservations; one available option is
     * enough.
     */
    val isAvailable get() =
        !reservationCheckedIn && reservationSupported && options.any { it.available }
}
