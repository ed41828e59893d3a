package com.solsazo.mikiandroid.refactor.viewmodel

/**
 * Defaults describe a screen that is still loading, with the back button shown.
 */
data class BookState(
    val showBackButton: Boolean = true,
    val loading: Boolean = true,
    val stopWebViewLoading: Boolean = false,
    val showOffline: Boolean = false

)
