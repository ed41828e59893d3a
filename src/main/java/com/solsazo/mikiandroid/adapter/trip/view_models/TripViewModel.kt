/*
 * Turns one Trip into the values a trip list row binds: click listeners that pass the trip's token
 * or id to the callbacks given, visibility flags for the border, check-in and upgrade views,
 * nested sail view models, and bold-span upgrade texts. Every property is computed once at
 * construction from trip and checkInState, so a changed trip needs a new instance.
 */
package com.solsazo.mikiandroid.adapter.trip.view_models

import android.content.Context
import android.text.SpannableString
import android.view.View
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.adapter.trip.CheckInState
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.util.addBoldSpans

data class TripViewModel(
        val trip: Trip,
        val removeTrip: (Int) -> Unit,
        val checkInState: CheckInState?,
        val onClick: (String) -> Unit,
        val onIncompletePaymentClick: (String) -> Unit,
        val language: LanguageEnum,
        val onUpgradeClick: (String, Int) -> Unit,
        val onCabinUpgradeClick: (String) -> Unit,
        val clientId: Int?
) {
    val routeText: String = createRouteText(trip)
    /**
     * Each listener captures the trip, so a click passes its token; the upgrade listener also
     * passes the id.
     */
    val paymentIncompleteAlertClickListener = View.OnClickListener { onIncompletePaymentClick(trip.token) }
    val clickListener = View.OnClickListener { onClick(trip.token) }
    val upgradeClickListener = View.OnClickListener { onUpgradeClick(trip.token, trip.id) }
    val cabinUpgradeClickListener = View.OnClickListener { onCabinUpgradeClick(trip.token) }
    /**
     * Null outside debug builds, so the row then gets no remove action.
     */
    val removeTripClickListener = createRemoveTripClickListener { removeTrip(trip.id) }
    val outwardSail: SailViewModel? = trip.outwardSail?.let { SailViewModel(it, language) }
    val returnSail: SailViewModel? = SailViewModel.fromReturnSail(trip.returnSail, language)

    /**
     * The border is hidden once any check-in blocker, incomplete payment or group reservation
     * applies.
     */
    val border1Visibility: Int = if (checkInState?.checkInHasEnded != null || checkInState?.checkInNotPossible != null || trip.isPaymentIncomplete || trip.isGroupReservation) View.GONE else View.VISIBLE
    private val isCheckInNotDone: Boolean = checkInState?.checkInNotDone != null
    val upgradeViewVisibility: Int = if (trip.isUpgradeAvailable) View.VISIBLE else View.GONE
    val cabinUpgradeViewVisibility: Int = if (trip.isCabinUpgradeAvailable) View.VISIBLE else View.GONE
    /**
     * When check-in is not done, exactly one of the primary and secondary check-in views shows,
     * picked by whether an upgrade is offered; otherwise neither does.
     */
    val checkInPrimaryVisibility: Int = if (isCheckInNotDone && !trip.isUpgradeAvailable) View.VISIBLE else View.GONE
    val checkInSecondaryVisibility: Int = if (isCheckInNotDone && trip.isUpgradeAvailable) View.VISIBLE else View.GONE

    fun subtitle(trip: Trip): Int {
        return if (trip.isMyJourneySupported) R.string.show_journey_timeline else R.string.show_confirmation
    }

    /**
     * Reads both texts from resources, so the caller must pass a Context, and bolds the second
     * text inside the first.
     */
    fun upgradeNotificationSpannable(context: Context): SpannableString {
        val message = context.getString(R.string.upgrade_offer_message)
        val boldMessage = context.getString(R.string.upgrade_offer_message_bold)

        return message.addBoldSpans(context, boldMessage)
    }

    fun cabinUpgradeNotificationSpannable(context: Context): SpannableString {
        val message = context.getString(R.string.upgrade_offer_message)
        val boldMessage = context.getString(R.string.upgrade_offer_message_bold)

        return message.addBoldSpans(context, boldMessage)
    }

    /**
     * Hidden only when the outward destination port contains that text, ignoring case; with no
     * outward sail or port it stays visible.
     */
    fun getCruiseTimelineVisibility(): Int {
        val isViking = trip.outwardSail?.to?.port?.contains("YST - VIS", ignoreCase = true) ?: false
        return if (isViking) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
