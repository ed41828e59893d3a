/*
 * Models one hotel booking as a dashboard item. It holds the booking details and two click
 * callbacks supplied by its creator. The nested Status maps raw status strings to constants, and
 * the view methods forward clicks to those callbacks.
 */
package com.solsazo.mikiandroid.model

import android.view.View
import com.solsazo.mikiandroid.adapter.trip.DashboardItem
import com.solsazo.mikiandroid.adapter.trip.DateModel

/**
 * Equality and hashCode include the private callback lambdas, so copies built with different
 * lambda instances compare unequal. hasRoomKey is the only mutable property.
 */
data class HotelReservation(val id: Int,
                            val address: String,
                            val cityCode: String,
                            val status: Status,
                            val facilityCode: String,
                            val roomNr: String,
                            val checkInDate: DateModel,
                            val checkOutDate: DateModel,
                            val titleWithStars: TitleWithStars,
                            val operaResToken: String,
                            var hasRoomKey: Boolean = false,
                            private val onOpenDoorClick: () -> Unit,
                            private val onClick: () -> Unit
) : DashboardItem {

    enum class Status(val value: String?) {
        RESERVED("RESERVED"), CHECKED_IN("CHECKED IN"), CHECKED_OUT("CHECKED OUT"), CHANGED("CHANGED"), CANCELLED("CANCELLED"), NO_SHOW("NO SHOW"), INACTIVE(null);

        companion object {
            /**
             * Matching is exact and case-sensitive: "CHECKED IN" with a space gives CHECKED_IN,
             * but "CHECKED_IN" falls through to INACTIVE.
             */
            fun fromString(string: String) = when (string) {
                RESERVED.value -> RESERVED
                CHECKED_IN.value -> CHECKED_IN
                CHECKED_OUT.value -> CHECKED_OUT
                CHANGED.value -> CHANGED
                CANCELLED.value -> CANCELLED
                NO_SHOW.value -> NO_SHOW
                else -> INACTIVE
            }
        }
    }

    /**
     * The View argument is ignored; only the stored callback runs.
     */
    fun onOpenDoorClick(v: View) { onOpenDoorClick.invoke() }
    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    fun visibility(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE
    fun onClick(v: View) { onClick.invoke() }
}
