package com.solsazo.mikiandroid.refactor.viewmodel

/**
 * Defaults give the initial screen: loading screen and back button shown.
 */
data class ConfirmationState(
    val isRefreshing: Boolean = false,
    val stopWebViewLoading: Boolean = false,
    val showOffline: Boolean = false,
    val showPropeller: Boolean = false,
    val showBackButton: Boolean = true,
    val showLoadingScreen: Boolean = true
) {}
