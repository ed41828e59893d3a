/*
 * Immutable state of web view, offline and loading flags plus the login; by default the root and
 * back button show.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import com.solsazo.mikiandroid.model.UserLogin

data class MyJourneyState(
    val stopWebViewLoading : Boolean = false,
    val showRoot : Boolean = true,
    val showBackButton : Boolean = true,
    val showOffline : Boolean = false,
    val isLoading : Boolean = false,
    val userLogin: UserLogin? = null
)
