/*
 * Base activity that forces the app-selected language onto each screen's context, restarts the
 * screen when the language setting changes, forwards pause and resume to the Adobe service and
 * logs a screen view on resume. attachBaseContext runs before onCreate, so previousLanguage is
 * always set before the language observer compares against it.
 */
package com.solsazo.mikiandroid.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import java.util.Locale
import org.koin.android.ext.android.inject

@SuppressWarnings("TooManyFunctions")
abstract class LocalizedActivity : AppCompatActivity(), ScreenLoggingV2 {

    private val settingsUtil: SettingsUtilType by inject()

    private val adobeExperiencePlatformService: AdobeExperiencePlatformService by inject()

    private lateinit var previousLanguage: LanguageEnum

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restart the screen when the app language changes
        settingsUtil.languageChange.observe(this) { le ->
            if (previousLanguage != le) {
                supportFinishAfterTransition()
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity)
            }
        }

        super.onCreate(savedInstanceState)

        updateLocaleConfiguration()
    }

    override fun onPause() {
        adobeExperiencePlatformService.onPause()
        super.onPause()
    }

    override fun onResume() {
        adobeExperiencePlatformService.onResume(application)
        logScreenView()
        super.onResume()
    }

    override fun attachBaseContext(base: Context) {
        previousLanguage = settingsUtil.language
        // Under Robolectric the base context is used unwrapped.
        super.attachBaseContext(if (SolsazoApplication.isRobolectric) base else wrapContext(base))
    }

    @Suppress("DEPRECATION")
    private fun updateLocaleConfiguration() {
        // API 24 and below update resources in place here, while wrapContext covers 24 and above,
        // so API 24 gets both.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            resources.updateConfiguration(localeConfiguration(this), resources.displayMetrics)
        }
    }

    private fun wrapContext(context: Context): Context {
        // Changes the process-wide default locale, not only this activity's.
        Locale.setDefault(Locale(settingsUtil.language.code))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(localeConfiguration(context))
        } else {
            context
        }
    }

    private fun localeConfiguration(context: Context): Configuration {
        val locale = Locale(settingsUtil.language.code)
        val configuration = context.resources.configuration

        configuration.setLocale(locale)
        return configuration
    }
}
