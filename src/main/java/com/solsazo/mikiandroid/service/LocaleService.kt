/*
 * Maps language and market enum constants to Android string resource ids and assembles each
 * market's contact details. The language and market functions are exhaustive when expressions, so
 * a new enum constant fails to compile until it gets a branch; markets and languages run them over
 * every constant once, at construction. marketInfo returns mostly resource ids (support price and
 * number, info link, country name, website and a contact list), and only the phone trackerLabels
 * are turned into text, through the held Context, on each call.
 */
package com.solsazo.mikiandroid.service

import android.content.Context
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.service.MarketInfo.CustomerSupportInfo.CustomerSupportEmail
import com.solsazo.mikiandroid.service.MarketInfo.CustomerSupportInfo.CustomerSupportPhone

/**
 * The Context is used only to resolve trackerLabel strings in marketInfo; everything else here
 * stays an unresolved resource id.
 */
class LocaleService(val context: Context) {

    /**
     * Computed once when the service is built; position i holds the country string id for
     * MarketEnum.values()[i], so order follows enum declaration.
     */
    val markets = MarketEnum.values().map { market(it) }
    /**
     * Likewise in LanguageEnum declaration order; both lists hold ids, not text, so they do not
     * change if the locale does.
     */
    val languages = LanguageEnum.values().map { language(it) }

    /**
     * Returns an R.string id naming the language; resolve it with a Context to get display text.
     */
    fun language(language: LanguageEnum) = when (language) {
        LanguageEnum.Swedish -> R.string.language_sv
        LanguageEnum.Finnish -> R.string.language_fi
        LanguageEnum.English -> R.string.language_en
        LanguageEnum.Estonian -> R.string.language_et
        LanguageEnum.Latvian -> R.string.language_lv
        LanguageEnum.Russian -> R.string.language_ru
        LanguageEnum.Lithuanian -> R.string.language_lt
        LanguageEnum.German -> R.string.language_de
    }

    /**
     * Each market has its own country id; International uses country_XZ, and marketInfo puts these
     * same ids in its country slot.
     */
    fun market(market: MarketEnum) = when (market) {
        MarketEnum.Sweden -> R.string.country_SE
        MarketEnum.Finland -> R.string.country_FI
        MarketEnum.Estonia -> R.string.country_EE
        MarketEnum.Latvia -> R.string.country_LV
        MarketEnum.Norway -> R.string.country_NO
        MarketEnum.Russia -> R.string.country_RU
        MarketEnum.International -> R.string.country_XZ
        MarketEnum.Germany -> R.string.country_DE

    }

    /**
     * Arguments go by position in MarketInfo's order: ClubOne price, ClubOne number, info URL,
     * country, website, contacts. All five are Int, so swapping two still compiles. A new
     * MarketInfo and list are built on every call.
     */
    fun marketInfo(market: MarketEnum): MarketInfo = when (market) {
        // Two phone entries, booking then technical support; each trackerLabel is the phone number
        // text resolved now from the Context, so it reflects the resources in effect at call time.
        MarketEnum.Sweden -> MarketInfo(
            R.string.sweden_clubone_support_price,
            R.string.sweden_clubone_support_number,
            R.string.sweden_club_one_info_url,
            R.string.country_SE,
            R.string.sweden_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.sweden_bookings_number,
                    R.string.sweden_bookings_price,
                    trackerLabel = context.getString(R.string.sweden_bookings_number)
                ),
                CustomerSupportPhone(
                    R.string.technical_support,
                    R.string.sweden_support_number, R.string.sweden_support_price,
                    trackerLabel = context.getString(R.string.sweden_support_number)
                )
            )
        )

        // Same shape as Sweden, with Finland's resource ids throughout.
        MarketEnum.Finland -> MarketInfo(
            R.string.finland_clubone_support_price,
            R.string.finland_clubone_support_number,
            R.string.finland_club_one_info_url,
            R.string.country_FI,
            R.string.finland_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.finland_bookings_number,
                    R.string.finland_bookings_price,
                    trackerLabel = context.getString(R.string.finland_bookings_number)
                ),
                CustomerSupportPhone(
                    R.string.technical_support,
                    R.string.finland_support_number,
                    R.string.finland_support_price,
                    trackerLabel = context.getString(R.string.finland_support_number)
                )
            )
        )
        // Three phone entries rather than two: domestic bookings, bookings from abroad and booking
        // changes, with no technical support entry.
        MarketEnum.Estonia -> MarketInfo(
            R.string.estonia_clubone_support_price,
            R.string.estonia_clubone_support_number,
            R.string.estonia_club_one_info_url,
            R.string.country_EE,
            R.string.estonia_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info_estonia,
                    R.string.estonia_bookings_domestic_number,
                    R.string.estonia_bookings_domestic_price,
                    trackerLabel = context.getString(R.string.estonia_bookings_domestic_number)
                ),
                CustomerSupportPhone(
                    R.string.bookings_and_info_abroad,
                    R.string.estonia_bookings_abroad_number,
                    R.string.estonia_bookings_abroad_price,
                    trackerLabel = context.getString(R.string.estonia_bookings_abroad_number)
                ),
                CustomerSupportPhone(
                    R.string.bookings_changes,
                    R.string.estonia_booking_changes_number,
                    R.string.estonia_booking_changes_price,
                    trackerLabel = context.getString(R.string.estonia_booking_changes_number)
                )
            )
        )
        // Same two-entry shape as Sweden, with Latvia's ids.
        MarketEnum.Latvia -> MarketInfo(
            R.string.latvia_clubone_support_price,
            R.string.latvia_clubone_support_number,
            R.string.latvia_club_one_info_url,
            R.string.country_LV,
            R.string.latvia_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.latvia_bookings_number,
                    R.string.latvia_bookings_price,
                    trackerLabel = context.getString(R.string.latvia_bookings_number)
                ),
                CustomerSupportPhone(
                    R.string.technical_support,
                    R.string.latvia_support_number, R.string.latvia_support_price,
                    trackerLabel = context.getString(R.string.latvia_support_number)
                )
            )
        )
        // Reuses Sweden wholesale and swaps only country, so Norway gets Sweden's ClubOne details,
        // website, info link and the same two contacts with Swedish trackerLabels. The recursion
        // stops after one step because the Sweden branch builds its value directly.
        MarketEnum.Norway -> marketInfo(MarketEnum.Sweden).copy(
            country = R.string.country_NO
        )

        // Same two-entry shape as Sweden, with Russia's ids.
        MarketEnum.Russia -> MarketInfo(
            R.string.russia_clubone_support_price,
            R.string.russia_clubone_support_number,
            R.string.russia_club_one_info_url,
            R.string.country_RU,
            R.string.russia_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.russia_bookings_number,
                    R.string.russia_bookings_price,
                    trackerLabel = context.getString(R.string.russia_bookings_number)
                ),
                CustomerSupportPhone(
                    R.string.technical_support,
                    R.string.russia_support_number, R.string.russia_support_price,
                    trackerLabel = context.getString(R.string.russia_support_number)
                )
            )
        )

        // Its ClubOne price and number slots hold the general international support ids, the same
        // number as the single phone entry; the second entry is an email, which has no
        // trackerLabel.
        MarketEnum.International -> MarketInfo(
            R.string.international_support_price,
            R.string.international_support_number,
            R.string.international_club_one_info_url,
            R.string.country_XZ,
            R.string.international_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.international_support_number, R.string.international_support_price,
                    trackerLabel = context.getString(R.string.international_support_number)
                ),
                CustomerSupportEmail(
                    R.string.email, R.string.international_contact_email
                )
            )

        )

        // Matches International except for info link, country and website; support number, price
        // and email are the international ones.
        MarketEnum.Germany -> MarketInfo(
            R.string.international_support_price,
            R.string.international_support_number,
            R.string.germany_club_one_info_url,
            R.string.country_DE,
            R.string.germany_website_url,
            listOf(
                CustomerSupportPhone(
                    R.string.bookings_and_info,
                    R.string.international_support_number, R.string.international_support_price,
                    trackerLabel = context.getString(R.string.international_support_number)
                ),
                CustomerSupportEmail(
                    R.string.email, R.string.international_contact_email
                )
            )
        )
    }
}
