/*
 * Immutable flags for stopped loading, the offline view and back button visibility.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

data class BookingChangeState(
    val stopWebViewLoading: Boolean = false,
    val showOffline: Boolean = false,
    val showBackButton: Boolean = false,
)
