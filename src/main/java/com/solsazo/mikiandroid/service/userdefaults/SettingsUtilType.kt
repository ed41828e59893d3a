/*
 * Contract for market and language settings with change streams, the device identifier, and
 * whether a country has been chosen.
 */
package com.solsazo.mikiandroid.service.userdefaults

import androidx.lifecycle.LiveData
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum

interface SettingsUtilType {
    val languageChange: LiveData<LanguageEnum>
    val marketChange: LiveData<MarketEnum>
    var market: MarketEnum
    var language: LanguageEnum
    val deviceId: String

    val isCountrySet: Boolean
}
