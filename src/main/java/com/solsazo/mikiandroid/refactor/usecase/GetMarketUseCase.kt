/*
 * Picks the market from the upper-cased SIM country ISO code. It falls back to the default
 * locale's country and then to International when neither matches.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.telephony.TelephonyManager
import com.solsazo.mikiandroid.model.MarketEnum
import java.util.Locale

class GetMarketUseCase(private val telephonyManager: TelephonyManager) {
    operator fun invoke(): MarketEnum {
        val simCountry = telephonyManager.simCountryIso
        return if (simCountry != null) {
            // A SIM country that matches no market also falls back to the locale.
            MarketEnum.getEnumOrNull(simCountry.uppercase(Locale.getDefault()))
                ?: MarketEnum.getEnumOrNull(Locale.getDefault().country) ?: MarketEnum.International
        } else {
            MarketEnum.getEnumOrNull(Locale.getDefault().country) ?: MarketEnum.International
        }
    }
}
