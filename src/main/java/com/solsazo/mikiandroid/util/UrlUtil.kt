/*
 * Builds and inspects the URLs the app opens: fixed base addresses with their path and
 * query-parameter constants, plus a UrlUtil instance that turns them into full page and API URLs.
 * Most builders start from a base Uri that already carries a native or mobile flag, append locale
 * and country from settingsUtil, optionally the experimental flag, then path segments and
 * reservation parameters. getMyJourneyUrl also reads stored trips and hotel reservations through
 * localStorageService and the logged-in user through userLoginService. Top-level and companion
 * extensions classify Uri values without an instance.
 */
package com.solsazo.mikiandroid.util

import android.net.Uri
import android.util.Base64
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.serverUrl
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.uri.has
import com.solsazo.mikiandroid.util.uri.updateWith
import com.solsazo.mikiandroid.util.uri.withExperimentalParameter
import com.solsazo.mikiandroid.util.uri.withLanguage
import com.solsazo.mikiandroid.util.uri.withMarket
import com.solsazo.mikiandroid.util.uri.withNativeParameter

/**
 * Returns the parsed Uri, or null if parsing throws.
 */
fun String.getAsURL() = try {
    Uri.parse(this)
} catch (e: Exception) {
    null
}

/**
 * Matches by string prefix on the whole URI, so scheme and host must match exactly as written.
 */
fun Uri.isHotelServiceUrl() = this.toString().startsWith("https://hotelservices.example/")

/**
 * Holds no mutable state of its own; every builder reads settings, login and stored reservations
 * at call time, so the same call can give a different URL after the language, market or login
 * changes.
 */
@Suppress("LocalVariableName")
class UrlUtil(
    private val settingsUtil: SettingsUtilType,
    private val userLoginService: UserLoginService,
    private val localStorageService: LocalStorageService
) {

    // region Constants

    object MIKI_PAGE {
        /**
         * Evaluated once, when MIKI_PAGE is first used; every URL built from it already carries
         * native=true.
         */
        val BASE: Uri = Uri.parse("https://mobile.ferryline.example")
            .buildUpon()
            .appendQueryParameter(QUERY_PARAM.NATIVE, true.toString())
            .build()

        object QUERY_PARAM {
            val NATIVE = "native"
            val RES_ID = "resId"
        }

        object PATH {
            const val CONFIRMATION = "confirmation"
        }
    }

    object BOOKING_CHANGE_PAGE {
        val BASE: Uri = Uri.parse("https://change.ferryline.example").buildUpon()
            .appendQueryParameter(QUERY_PARAM.NATIVE, true.toString())
            .build()

        object QUERY_PARAM {
            const val NATIVE = "native"
        }

        object PATH {
            const val PAYMENT = "payment"
        }

    }

    object MIKI_API {
        object QUERY_PARAM {
            val MARKET = "market"
            val SHIP_CODE = "shipCode"
        }
    }

    object MY_JOURNEY_PAGE {
        val BASE: Uri = Uri.parse("https://myjourney.ferryline.example").buildUpon()
            .appendQueryParameter(QUERY_PARAM.NATIVE, true.toString())
            .build()

        object QUERY_PARAM {
            val NATIVE = "native"
            val CLUB_ONE_NUMBER = "clubOneNumber"
            val FIRST_NAME = "firstName"
            val LAST_NAME = "lastName"
            val DEVICE_ID = "deviceId"
        }
    }

    object MY_JOURNEY_API {
        /**
         * The host goes through serverUrl before parsing and the api segment is appended
         * unencoded; callers add further path segments after api.
         */
        val BASE: Uri = Uri.parse(serverUrl("https://myjourney.ferryline.example")).buildUpon()
            .appendEncodedPath("api")
            .build()

        object PATH {
            val NOTIFICATION = "notification"
        }

        object QUERY_PARAM {
            val resToken = "resToken"
        }
    }

    object BOOKING_UPGRADE_PAGE {
        val BASE: Uri = Uri.parse("https://change.ferryline.example").buildUpon()
                .appendQueryParameter(QUERY_PARAM.NATIVE, true.toString())
                .build()

        object QUERY_PARAM {
            const val NATIVE = "native"
        }

        object PATH {
            const val UPGRADE = "upgrade"
            const val CABIN_UPGRADE = "cabinUpgrade"
        }
    }

    object IKI_API {
        /**
         * Unlike the page bases, this one carries mobile=true rather than native=true.
         */
        val BASE: Uri = Uri.parse(serverUrl("https://booking.ferryline.example")).buildUpon()
            .appendEncodedPath("api")
            .appendQueryParameter(COMMON.QUERY_PARAM.MOBILE, true.toString())
            .build()

        object PATH {
            val CLUB_ONE_CARD = "client/clubone/card/v2"
        }

        object QUERY_PARAM {
            object CLUB_ONE_ACCOUNT {
                val NUMBER = "clubOneNumber"
                val FIRST_NAME = "firstName"
                val LAST_NAME = "lastName"
            }

            object SSO {
                const val ssoToken = "ssoToken"
            }
        }
    }

    object COMMON {

        object SUBDOMAIN {
            val MY_JOURNEY = "myjourney"
            val BOOKING_CHANGE = "change"
        }

        object QUERY_PARAM {
            val MOBILE = "mobile"

            val LOCALE = "locale"

            val COUNTRY = "country"

            val RES_TOKEN = "resToken"

            val RES_ID = "resId"

            val RES_PIN = "pin"

            val CLUB_ONE_ACCOUNT_NUMBER = "clubOneAccountNumber"

            val ssoToken = "ssoToken"

            val CLUB_ONE_ACCOUNT_FIRST_NAME = "clubOneAccountFirstName"

            val CLUB_ONE_ACCOUNT_LAST_NAME = "clubOneAccountLastName"

            val EXPERIMENTAL = "experimental"

            val PASSCODE_TOKEN = "passcodeToken"

            val DEVICE_ID = "deviceId"
        }

        /**
         * Reads the global SolsazoApplication.withExperimental flag on each call; when it is false
         * the Uri is returned unchanged.
         */
        fun addExperimentalIfNeeded(uri: Uri): Uri {
            return if (SolsazoApplication.withExperimental) {
                uri.buildUpon().appendQueryParameter(QUERY_PARAM.EXPERIMENTAL, true.toString()).build()
            } else {
                uri
            }
        }

        /**
         * Each check compares the exact scheme string, so a Uri with no scheme matches none of
         * them.
         */
        fun Uri.isPhone() = scheme == "tel"
        fun Uri.isMail() = scheme == "mailto"
        fun Uri.isSms() = scheme == "sms"
        fun Uri.isHTTP() = scheme == "http"
        fun Uri.isHTTPS() = scheme == "https"
        fun Uri.isCustomSolsazo() = scheme == "myjourney"
    }

    object URL {
        object SSO {
            /**
             * Each value is computed once, when SSO is first used; logOut extends api, which
             * extends base.
             */
            val base = serverUrl("https://sso.ferryline.example")
            val api: String = Uri.parse(base).buildUpon().appendEncodedPath("api").toString()
            val logOut: String = Uri.parse(api).buildUpon()
                    .appendEncodedPath("logout")
                    .toString()
        }
    }

    // endregion

    // region Language & Market

    fun localizeURL(url: Uri): Uri {
        // Passes the current language and market codes under the locale and country keys to
        // updateWith.
        return url.updateWith(mapOf(
                COMMON.QUERY_PARAM.LOCALE to settingsUtil.language.code,
                COMMON.QUERY_PARAM.COUNTRY to settingsUtil.market.code))
    }

    // endregion

    // region Functionality

    companion object {
        fun Uri.isBookingChangePage(): Boolean = this.has(COMMON.SUBDOMAIN.BOOKING_CHANGE)
        //TODO: move resToken to constants
        fun Uri.isPaymentForUnpaidReservationPage(): Boolean {
            // Returns false at once when the Uri has no query or no path. The rest are substring
            // tests: a URL on the mobile booking host whose query contains resToken but not
            // backendError=paymentRejected, and whose path contains paymentMethod, gives true.
            val query = this.query ?: return false
            val path = this.path ?: return false
            val uri = this.toString()
            return uri.startsWith("https://mobile.ferryline.example")
                    && !query.contains("backendError=paymentRejected")
                    && query.contains("resToken")
                    && path.contains("paymentMethod")
        }
    }

    // Appends rather than replaces, so a Uri that already had locale or country would get a second
    // value; the bases passed in here carry neither.
    private fun addLanguageAndMarketTo(uri: Uri): Uri =
            uri.buildUpon()
        .appendQueryParameter(COMMON.QUERY_PARAM.LOCALE, settingsUtil.language.code)
        .appendQueryParameter(COMMON.QUERY_PARAM.COUNTRY, settingsUtil.market.code)
        .build()

    fun getRegisterClubOneUseUrl(clubOneNumber: String, firstName: String, lastName: String): String {
        // The query comes out as mobile, locale, country, optional experimental, then the three
        // account parameters; the card path contains slashes and is appended unencoded after api.
        return COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(IKI_API.BASE)).buildUpon()
                .appendEncodedPath(IKI_API.PATH.CLUB_ONE_CARD)
                .appendQueryParameter(IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.NUMBER, clubOneNumber)
                .appendQueryParameter(IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.FIRST_NAME, firstName)
                .appendQueryParameter(IKI_API.QUERY_PARAM.CLUB_ONE_ACCOUNT.LAST_NAME, lastName)
                .toString()
    }

    fun getNotificationUrl(resToken: String): String {
        // Built on the API base without addExperimentalIfNeeded, so no experimental flag is ever
        // added here.
        return addLanguageAndMarketTo(MY_JOURNEY_API.BASE).buildUpon()
            .appendEncodedPath(MY_JOURNEY_API.PATH.NOTIFICATION)
            .appendQueryParameter(MY_JOURNEY_API.QUERY_PARAM.resToken, resToken)
            .toString()
    }

    fun generateBookingUrl(): String {
        return MIKI_PAGE.BASE
                .withExperimentalParameter
                .withNativeParameter
                .withLanguage(settingsUtil.language.code)
                .withMarket(settingsUtil.market.code)
                .buildUpon()
                .toString()
    }

    fun generateConfirmationURL(url: Uri): String? {
        // Returns null when the incoming URL has no resToken. A single trailing slash is dropped,
        // so /confirmation/ becomes /confirmation, and that path replaces the base path.
        val resToken = url.getQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN) ?: return null
        val path = url.path ?: ""

        return generateMobileBookingURL(resToken = resToken, path = (if (path.endsWith("/")) path.dropLast(1) else path))
    }

    private fun generateMobileBookingURL(resToken: String, path: String? = null): String {
        // path() replaces the base path but keeps its query, so the result holds native, locale,
        // country, optional experimental and then resToken.
        val uri = COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(MIKI_PAGE.BASE))
        return uri.buildUpon()
                .path(path)
                .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
                .toString()
    }

    fun generateConfirmationURL(resToken: String): String {
        // Same query as generateMobileBookingURL, but with the confirmation segment appended
        // instead of a path taken from another URL.
        val uri = COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(MIKI_PAGE.BASE))
        return uri.buildUpon()
                .appendPath(MIKI_PAGE.PATH.CONFIRMATION)
                .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
                .toString()
    }

    fun generateBookingChangeURL(resToken: String): String =
            COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(BOOKING_CHANGE_PAGE.BASE))
            .buildUpon()
            .appendPath(BOOKING_CHANGE_PAGE.PATH.PAYMENT)
            .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
            .toString()

    // resId is appended only when given, after resToken.
    fun generateBookingUpgradeURL(resToken: String, resId: String?): String =
            COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(BOOKING_UPGRADE_PAGE.BASE))
                    .buildUpon()
                    .appendPath(BOOKING_UPGRADE_PAGE.PATH.UPGRADE)
                    .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
                    .apply {if (resId != null) appendQueryParameter(COMMON.QUERY_PARAM.RES_ID, resId) }
                    .toString()

    // The caller's country is appended after the country already taken from the market setting, so
    // the URL carries both.
    fun generateCabinUpgradeURL(resToken: String, country: String): String =
            COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(BOOKING_UPGRADE_PAGE.BASE))
                    .buildUpon()
                    .appendPath(BOOKING_UPGRADE_PAGE.PATH.CABIN_UPGRADE)
                    .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
                    .appendQueryParameter(COMMON.QUERY_PARAM.COUNTRY, country)
                    .toString()

    fun getMyJourneyUrl(resToken: String, fragment: String?, passcodeToken: String? = null): String {
        // The fragment is set already encoded, and Uri.Builder always writes it after the query,
        // so parameters appended afterwards still come before it.
        return COMMON.addExperimentalIfNeeded(addLanguageAndMarketTo(MY_JOURNEY_PAGE.BASE))
                .buildUpon()
                .path("/")
                .appendQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN, resToken)
                .encodedFragment(fragment)
                .apply {
                    if (passcodeToken != null)
                        appendQueryParameter(COMMON.QUERY_PARAM.PASSCODE_TOKEN, passcodeToken)
                }
                .apply {
                    // resId is looked up only when the fragment lacks resId=, and a null fragment
                    // counts as lacking it. A stored trip with this token wins over a hotel
                    // reservation with the same token; if neither is found, no resId is added.
                    if ((fragment?.indexOf("resId=") ?: -1) == -1) {
                        val resId: Int? = localStorageService.fetchTripByToken(resToken)?.id
                                ?: localStorageService.fetchHotelReservationByResToken(resToken)?.id
                        if (resId != null) {
                            appendQueryParameter(COMMON.QUERY_PARAM.RES_ID, resId.toString())
                        }
                    }
                }
                .apply {
                    // Only when the login converts to ClubOne credentials are the number and the
                    // Base64-encoded first and last names added; Base64.DEFAULT ends each encoding
                    // with a newline, which gets percent-encoded with the rest.
                    val userLogin = userLoginService.userLogin
                    userLogin?.asClubOneCredentials?.let { clubOne ->
                        this.appendQueryParameter(MY_JOURNEY_PAGE.QUERY_PARAM.CLUB_ONE_NUMBER, clubOne.clubOneNumber)
                                .appendQueryParameter(MY_JOURNEY_PAGE.QUERY_PARAM.FIRST_NAME, Base64.encodeToString(clubOne.firstName.toByteArray(), Base64.DEFAULT))
                                .appendQueryParameter(MY_JOURNEY_PAGE.QUERY_PARAM.LAST_NAME, Base64.encodeToString(clubOne.lastName.toByteArray(), Base64.DEFAULT))
                    }
                }
                .appendQueryParameter(MY_JOURNEY_PAGE.QUERY_PARAM.DEVICE_ID, settingsUtil.deviceId)
                .toString()
    }

    // Hotel service URLs pass through unchanged. Any other URL needs a resToken, otherwise the
    // result is null; its passcodeToken and raw fragment are kept, while locale, market, resId,
    // login and device parameters are rebuilt from current state.
    fun createMyJourneyURLFromExistingMyJourneyURL(url: Uri): String? =
            when {
                url.isHotelServiceUrl() -> url.toString()
                else -> {
                    val resToken = url.getQueryParameter(COMMON.QUERY_PARAM.RES_TOKEN) ?: return null
                    val passcodeToken = url.getQueryParameter(COMMON.QUERY_PARAM.PASSCODE_TOKEN)
                    getMyJourneyUrl(resToken, url.encodedFragment, passcodeToken)
                }
            }

    fun createMyJourneyURLFromLegacy(url: Uri): String? {
        // Example: fragment /trip/123456/abc/ticket splits into an empty string, trip, 123456, abc
        // and ticket; the first numeric segment is 123456, so abc is the token, and the ticket
        // segment picks the boarding-passes fragment. With no numeric segment, or nothing after
        // it, result stays null.
        var result: String? = null
        url.fragment?.let { fragment ->
            val resId = fragment.split("/")
            // The reservation token follows the first numeric path segment.
            resId.indexOfFirst { it.toLongOrNull() != null }
                    .takeIf { it != -1 }
                    ?.let { idx ->
                        resId.getOrNull(idx + 1)?.let { token ->
                            val scrollTo = if (resId.contains("ticket")) {
                                "/boarding-passes/outward"
                            } else {
                                "/&scrollTo=checkIn"
                            }
                            // Neither scrollTo fragment contains resId=, so getMyJourneyUrl always
                            // looks the resId up from stored reservations here.
                            result = getMyJourneyUrl(token, scrollTo)
                        }
                    }
        }
        return result
    }

    // endregion

}
