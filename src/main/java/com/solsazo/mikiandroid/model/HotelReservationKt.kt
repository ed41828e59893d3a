/*
 * List helpers that drop inactive reservations, order by check-in date and cap the count; each
 * returns a new list.
 */
@file:JvmName("HotelReservationKt")

package com.solsazo.mikiandroid.model

fun List<HotelReservation>.filterActive() =
        filter {
            // Only RESERVED, CHECKED_IN and CHECKED_OUT survive.
            when (it.status) {
                HotelReservation.Status.CHANGED,
                HotelReservation.Status.CANCELLED,
                HotelReservation.Status.NO_SHOW,
                HotelReservation.Status.INACTIVE
                -> false
                else -> true
            }
        }

fun List<HotelReservation>.sortByCheckInDate() = sortedBy { it.checkInDate.date }

fun List<HotelReservation>.maxFive(): List<HotelReservation> {
    // Shorter lists are returned whole.
    return take(5)
}
