/*
 * Holds the shared transition name string for the add-reservation card.
 */
package com.solsazo.mikiandroid.view

object AddReservationCard {
    val ADD_RESERVATION_CARD_TRANSITION = "addReservationCardTransition"
}
