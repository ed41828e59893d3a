/*
 * Picks the feedback web page for a market and app language. createFeedbackUrl dispatches on the
 * market to one private helper, which then matches the language, and any market or language
 * without its own branch falls back to the same generic feedback address.
 */
package com.solsazo.mikiandroid.activity.settings

import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum

/**
 * Example: Estonia with Russian goes to getUrlForEstonia and yields the Russian tagasiside page,
 * while Estonia with Swedish has no branch there and gets the generic address.
 */
fun createFeedbackUrl(language: LanguageEnum, country: MarketEnum): String = when (country) {
    MarketEnum.Sweden -> getUrlForSweden(language)
    MarketEnum.Finland -> getUrlForFinland(language)
    MarketEnum.Estonia -> getUrlForEstonia(language)
    MarketEnum.Latvia -> getUrlForLatvia(language)
    else -> "https://www.ferrycompany.example/feedback"
}

private fun getUrlForSweden(language: LanguageEnum): String = when (language) {
    LanguageEnum.Swedish -> "https://www.ferrycompany-se.example/feedback"
    else -> "https://www.ferrycompany.example/feedback"
}

private fun getUrlForFinland(language: LanguageEnum): String = when (language) {
    LanguageEnum.Swedish -> "https://www.ferrycompany-fi.example/sv/kundrespons-blankett"
    LanguageEnum.Finnish -> "https://www.ferrycompany-fi.example/fi/asiakaspalautteet"
    // Finland points Estonian speakers at the Estonian site's page.
    LanguageEnum.Estonian -> "https://www.shipline-ee.example/et/tagasiside"
    else -> "https://www.ferrycompany.example/feedback"
}

private fun getUrlForEstonia(language: LanguageEnum): String = when (language) {
    // Estonia reuses Finland's Finnish-language page for Finnish.
    LanguageEnum.Finnish -> "https://www.ferrycompany-fi.example/fi/asiakaspalautteet"
    LanguageEnum.Estonian -> "https://www.shipline-ee.example/et/tagasiside"
    LanguageEnum.Russian -> "https://www.shipline-ee.example/ru/tagasiside"
    else -> "https://www.ferrycompany.example/feedback"
}

private fun getUrlForLatvia(language: LanguageEnum): String = when (language) {
    // Latvia serves all three languages from one site, differing only in the path's language
    // prefix.
    LanguageEnum.Russian -> "https://www.shipline-lv.example/ru/customer-help"
    LanguageEnum.Latvian -> "https://www.shipline-lv.example/lv/customer-help"
    LanguageEnum.Lithuanian -> "https://www.shipline-lv.example/lt/customer-help"
    else -> "https://www.ferrycompany.example/feedback"
}
