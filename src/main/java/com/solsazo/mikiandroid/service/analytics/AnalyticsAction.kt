/*
 * Lists the user actions that can be reported to analytics as a sealed hierarchy, so a when over
 * them can be exhaustive. Most actions are stateless objects, while the market and language
 * choices carry the selected enum value.
 */
package com.solsazo.mikiandroid.service.analytics

import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum

sealed class AnalyticsAction {

    /** Home **/
    object goToBooking : AnalyticsAction()

    /** My journeys **/
    object addReservationEnterCorrectReservationNumberAndPin : AnalyticsAction()

    /** Settings **/
    data class settingsSelectMarket(val market: MarketEnum) : AnalyticsAction()
    data class settingsSelectLanguage(val language: LanguageEnum) : AnalyticsAction()
    object settingsPressWebsite : AnalyticsAction()
    object settingsPressClubOneBenefits : AnalyticsAction()
    object settingsPressCustomerSupport : AnalyticsAction()
    object settingsPressSignOut : AnalyticsAction()

    /** Misc. */
    object bookBonusTrip : AnalyticsAction()
}
