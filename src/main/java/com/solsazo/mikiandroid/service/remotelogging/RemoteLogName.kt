/*
 * Builds remote log event names by joining parts with " : ". The parts are a base step name, an
 * optional login method and a text describing what triggered the log. The public functions combine
 * the private constants, and the private extension stringRepresentation turns a RemoteLogType into
 * that trigger text. For example, updateUserLoginUsingSSOToken(RemoteLogType.pullToRefresh)
 * returns "updateUserLogin : usingSSOToken : pullToRefresh".
 */
package com.solsazo.mikiandroid.service.remotelogging

import com.solsazo.mikiandroid.model.UserIdentifier

object RemoteLogName {
    /**
     * Properties and functions have separate namespaces, so these constants can share names with
     * the builder functions that read them.
     */
    private const val getUpcomingTripWithResIDAndPIN = "getUpcomingTripWithResIDAndPIN"
    private const val updateUserLogin = "updateUserLogin"
    private const val usingClubOne = "usingClubOne"
    private const val usingSSOToken = "usingSSOToken"
    private const val updateAllTripsFromLogin = "updateAllTripsFromLogin"
    private const val updateTripUsingResToken = "updateTripUsingResToken"
    private const val updateHotels = "updateHotels"

    /**
     * Unlike the other builders, this one takes a plain string instead of a RemoteLogType, so the
     * caller supplies the whole trigger text.
     */
    fun getUpcomingTripWithResIDAndPIN(type: String): String {
        return listOf(
            getUpcomingTripWithResIDAndPIN,
            type,
        ).joinToString(" : ")
    }

    fun updateUserLoginUsingSSOToken(type: RemoteLogType): String {
        return listOf(updateUserLogin, usingSSOToken, type.stringRepresentation).joinToString(" : ")
    }

    fun updateUserLoginUsingClubOne(type: RemoteLogType): String {
        return listOf(updateUserLogin, usingClubOne, type.stringRepresentation).joinToString(" : ")
    }

    fun updateAllTripsUsingSSOToken(type: RemoteLogType): String {
        return listOf(updateAllTripsFromLogin, usingSSOToken, type.stringRepresentation).joinToString(" : ")
    }

    /**
     * Only a Token identifier selects the usingSSOToken name; every other UserIdentifier kind
     * falls back to the usingClubOne name.
     */
    fun updateAllTripsForUserIdentifierType(identifier: UserIdentifier, logType: RemoteLogType): String {
        return when (identifier) {
            is UserIdentifier.Token -> {
                updateAllTripsUsingSSOToken(logType)
            }
            else -> {
                updateAllTripsUsingClubOne(logType)
            }
        }
    }

    fun updateAllTripsUsingClubOne(type: RemoteLogType): String {
        return listOf(updateAllTripsFromLogin, usingClubOne, type.stringRepresentation).joinToString(" : ")
    }

    fun updateTripUsingResToken(type: RemoteLogType): String {
        return listOf(updateTripUsingResToken, type.stringRepresentation).joinToString(" : ")
    }

    fun updateHotels(type: RemoteLogType): String {
        return listOf(updateHotels, type.stringRepresentation).joinToString(" : ")
    }

    private val RemoteLogType.stringRepresentation: String
        get() {
            // The when is exhaustive over the sealed RemoteLogType, so a new subtype will not
            // compile here until it is given a text. The link and web view cases append the Uri's
            // string form, giving "webView : " followed by the URL.
            return when (this) {
                RemoteLogType.onAppOpen -> onAppOpen
                RemoteLogType.pullToRefresh -> pullToRefresh
                RemoteLogType.silentNotification -> silentNotification
                is RemoteLogType.universalLink -> listOf(universalLink, this.url).joinToString(" : ")
                is RemoteLogType.webView -> listOf(webView, this.url).joinToString(" : ")
            }

        }

    /**
     * Returns "onShowList" alone, with no trigger suffix.
     */
    fun getNameForShownTripList(): String {
        return onOnShowList
    }

    private const val onAppOpen = "onAppOpen"
    private const val silentNotification = "silentNotification"
    private const val pullToRefresh = "pullToRefresh"
    private const val universalLink = "universalLink"
    private const val webView = "webView"
    /**
     * The constant's name differs from its value, which is "onShowList".
     */
    private const val onOnShowList = "onShowList"
    /**
     * This is the only public constant, so callers can use it directly as a complete event name.
     */
    const val pushNotificationReceived = "pushNotificationReceived"
}
