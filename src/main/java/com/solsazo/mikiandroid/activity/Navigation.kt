/*
 * Groups six distinct integer constants, numbered one to six, under one object for navigation.
 */
package com.solsazo.mikiandroid.activity

object Navigation {
    const val OPEN_BOOKING_CHANGE_REQUEST = 1
    const val OPEN_BOOKING_CHANGE_RESULT = 2
    const val OPEN_CONFIRMATION_RESULT = 3
    const val OPEN_LOGIN_ACTIVITY_REQUEST = 4
    const val OPEN_ADD_RESERVATION_ACTIVITY_REQUEST = 5
    const val OPEN_BOOK_ACTIVITY_REQUEST = 6
}
