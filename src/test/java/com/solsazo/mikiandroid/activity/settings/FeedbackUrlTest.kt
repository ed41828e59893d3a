/*
 * Unit test, with no Android runtime, of createFeedbackUrl, which picks a feedback page from a
 * language and a market. The Finnish page is used for both the Finland and Estonia markets, and
 * Estonian gets the Estonian page even in the Finland market. Every other pairing, and every
 * market outside the four named ones, gets the general page.
 */
package com.solsazo.mikiandroid.activity.settings

import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feedback page chosen for each market and language. */
class FeedbackUrlTest {

    /**
     * The general page is the fallback for any pairing that has no page of its own.
     */
    private val general = "https://www.ferrycompany.example/feedback"

    @Test
    fun marketAndLanguagePickThePage() {
        assertEquals("https://www.ferrycompany-se.example/feedback", createFeedbackUrl(LanguageEnum.Swedish, MarketEnum.Sweden))
        assertEquals("https://www.ferrycompany-fi.example/fi/asiakaspalautteet", createFeedbackUrl(LanguageEnum.Finnish, MarketEnum.Finland))
        // With Finnish, the Estonia market gets the same page as Finland.
        assertEquals("https://www.ferrycompany-fi.example/fi/asiakaspalautteet", createFeedbackUrl(LanguageEnum.Finnish, MarketEnum.Estonia))
        assertEquals("https://www.shipline-ee.example/et/tagasiside", createFeedbackUrl(LanguageEnum.Estonian, MarketEnum.Finland))
        assertEquals("https://www.shipline-lv.example/lv/customer-help", createFeedbackUrl(LanguageEnum.Latvian, MarketEnum.Latvia))
    }

    @Test
    fun unmappedLanguagesAndOtherMarketsGetTheGeneralPage() {
        // A language that does not match the market, such as Finnish in Sweden, falls back to the
        // general page.
        assertEquals(general, createFeedbackUrl(LanguageEnum.Finnish, MarketEnum.Sweden))
        assertEquals(general, createFeedbackUrl(LanguageEnum.Swedish, MarketEnum.Latvia))
        // Iterates every market except the four, so a new MarketEnum entry must also give the
        // general page for this test to pass.
        MarketEnum.values().filter { it !in listOf(MarketEnum.Sweden, MarketEnum.Finland, MarketEnum.Estonia, MarketEnum.Latvia) }
            .forEach { assertEquals(general, createFeedbackUrl(LanguageEnum.Swedish, it)) }
    }
}
