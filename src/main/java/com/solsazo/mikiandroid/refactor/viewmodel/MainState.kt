/*
 * Immutable state for the main screen: the trip list, the user login, and status flags that each
 * map onto a view flag.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin

data class MainState (
    val tripsForShipImageChanges : List<Trip> = listOf(),
    val isLoggedOut : Boolean = false,
    val isClubOneUser : Boolean = false,
    val isRegularUser: Boolean = false,
    val isPaused : Boolean = false,
    val userLogin: UserLogin? = null
) {
    /**
     * Returns isLoggedOut unchanged; no flags are combined.
     */
    val showLogin get() = isLoggedOut
    val showUserCard get() = isClubOneUser
    val showUserCardWithoutClubOne get() = isRegularUser
    val panelsInvisible get() = isPaused
}
