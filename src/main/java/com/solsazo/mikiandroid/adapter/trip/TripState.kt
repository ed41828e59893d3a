/*
 * Sealed root type for the trip check-in states.
 */
package com.solsazo.mikiandroid.adapter.trip

sealed class TripState
