/*
 * Persists the chosen market and language in SharedPreferences and publishes changes through
 * LiveData. Each setter writes the preference first and then sets the matching mutable source. The
 * exposed streams filter out consecutive equal values. Reads go straight to the preferences, with
 * defaults applied when a key is unset.
 */
package com.solsazo.mikiandroid.service.userdefaults

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.solsazo.mikiandroid.KEY_APP_DEVICEID
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.util.getNotNullString
import java.util.Locale

class SettingsUtil(private val settings: SharedPreferences) : SettingsUtilType {
    companion object {
        const val MARKET = "market"
        const val LANGUAGE = "language"
    }

    /**
     * Only the setters push values here, so observers get nothing until a setter runs, even if a
     * value is already stored.
     */
    private var _languageChange: MutableLiveData<LanguageEnum> = MutableLiveData()
    private var _marketChange: MutableLiveData<MarketEnum> = MutableLiveData()

    override val languageChange: LiveData<LanguageEnum> =
        _languageChange.distinctUntilChanged()

    override val marketChange: LiveData<MarketEnum> =
        _marketChange.distinctUntilChanged()

    override var market: MarketEnum
        get() = MarketEnum.getEnumOrDefault(
            settings.getNotNullString(SettingsUtil.MARKET, MarketEnum.Finland.code)
        )
        set(value) {
            settings.edit {
                putString(SettingsUtil.MARKET, value.code)
            }
            // Setting LiveData.value must happen on the main thread, so this setter carries that
            // requirement.
            _marketChange.value = value
        }

    override var language: LanguageEnum
        get() = LanguageEnum.getEnumOrDefault(
            settings.getNotNullString(SettingsUtil.LANGUAGE, Locale.getDefault().language)
        )
        set(value) {
            settings.edit {
                putString(SettingsUtil.LANGUAGE, value.code)
            }
            _languageChange.value = value
        }

    override val deviceId: String
        get() = settings.getString(KEY_APP_DEVICEID, "") ?: ""

    /**
     * Becomes true only once a market has been written, even though the market getter already
     * returns a default before that.
     */
    override val isCountrySet: Boolean
        get() = settings.contains(SettingsUtil.MARKET)
}
