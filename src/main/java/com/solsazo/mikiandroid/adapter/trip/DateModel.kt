/*
 * Pairs a parsed local date-time with a language.
 */
package com.solsazo.mikiandroid.adapter.trip

import com.solsazo.mikiandroid.model.LanguageEnum
import java.time.LocalDateTime

data class DateModel(
    val date: LocalDateTime,
    val language: LanguageEnum,
) {
    companion object {
        fun fromString(date: String, language: LanguageEnum): DateModel {
            // A date-only string gets a midnight time appended; unparsable input makes
            // LocalDateTime.parse throw.
            val time = LocalDateTime.parse(if (!date.contains("T")) "${date}T00:00:00" else date)
            return DateModel(time, language)
        }

    }
}
