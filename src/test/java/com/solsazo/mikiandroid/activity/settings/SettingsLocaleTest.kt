/*
 * Checks Settings' country and language pickers. A button opens a list dialog, an entry is clicked
 * by its index in the enum, and the choice is stored in SettingsUtilType and shown in a label.
 * Choosing a language finishes the screen and starts a new SettingsActivity. The test builds that
 * screen from the started intent and checks it shows both the new language and the country chosen
 * before.
 */
package com.solsazo.mikiandroid.activity.settings

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Choosing a country or a language in Settings stores it and shows it. */
@RunWith(RobolectricTestRunner::class)
class SettingsLocaleTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs everything already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks entry [index] in the list dialog that is showing. */
    private fun pick(index: Int) {
        // Idling first lets the dialog appear; idling after the click lets the choice be stored
        // and shown.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
    }

    @Test
    fun chosenCountryAndLanguageAreStoredAndShown() {
        val settings = GlobalContext.get().get<SettingsUtilType>()
        val locales = GlobalContext.get().get<LocaleService>()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        activity.binding.btChangeCountry.performClick()
        // The entry index is the enum's own index, so the dialog must list markets in MarketEnum
        // order.
        pick(MarketEnum.values().indexOf(MarketEnum.Sweden))
        assertEquals(MarketEnum.Sweden, settings.market)
        // Applies pending data-binding changes now, so the label shows the stored market before it
        // is read.
        activity.binding.executePendingBindings()
        assertEquals(activity.getString(locales.market(MarketEnum.Sweden)), activity.binding.labelCountryValue.text.toString())

        // A new language restarts the screen, which then shows it
        activity.binding.btChangeLanguage.performClick()
        pick(LanguageEnum.values().indexOf(LanguageEnum.Finnish))
        assertEquals(LanguageEnum.Finnish, settings.language)
        // A language change finishes the current screen and starts it again, so it is built with
        // the new language.
        assertTrue(activity.isFinishing)
        val restarted = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, restarted.component?.className)
        // Building a screen from the started intent is what brings up the restarted Settings in
        // this test.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, restarted).setup().get()
        again.binding.executePendingBindings()
        assertEquals(activity.getString(locales.language(LanguageEnum.Finnish)), again.binding.labelLanguageValue.text.toString())
        // The country chosen before the restart is still shown, so it was stored and not only held
        // by the first screen.
        assertEquals(activity.getString(locales.market(MarketEnum.Sweden)), again.binding.labelCountryValue.text.toString())
    }
}
