/*
 * Picks the market from the SIM country code first, then from the device locale's country. It
 * falls back to MarketEnum.International when neither matches a known market.
 */
package com.solsazo.mikiandroid.refactor.usecase.market

import android.telephony.TelephonyManager
import com.solsazo.mikiandroid.model.MarketEnum
import java.util.Locale

class GetMarketUseCase(
    private val telephonyManager: TelephonyManager,
) {

    operator fun invoke(): MarketEnum {
        val countryCode = telephonyManager.simCountryIso.uppercase(Locale.getDefault())
        return MarketEnum.getEnumOrNull(countryCode)
            ?: MarketEnum.getEnumOrNull(Locale.getDefault().country)
            ?: MarketEnum.International
    }
}
