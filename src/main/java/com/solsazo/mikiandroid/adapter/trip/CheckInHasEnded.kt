/*
 * Data-free singleton state signalling that check-in has ended.
 */
package com.solsazo.mikiandroid.adapter.trip

object CheckInHasEnded : TripState()
