package com.solsazo.mikiandroid.refactor.viewmodel

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin

/**
 * Immutable screen state; every flag defaults to false and userLogin starts null.
 */
data class MainState (
    val tripsForShipImageChanges : List<Trip> = listOf(),
    val showLogin : Boolean = false,
    val showUserCard : Boolean = false,
    val showUserCardWithoutClubOne: Boolean = false,
    val panelsInvisible : Boolean = false,
    val userLogin: UserLogin? = null
)
