/*
 * Holds web-view screen flags as an immutable value; changes require copy, and the two getters
 * only re-read stored flags.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

data class ConfirmationState(
    val showRefreshSpinner: Boolean = false,
    val stopWebViewLoading: Boolean = false,
    val showOffline: Boolean = false,
    val showPropeller: Boolean = false,
    val webViewCanGoBack: Boolean = true,
    val showLoadingScreen: Boolean = true,
    val showUnderlayView: Boolean = false,
    val resetJsInterface: Boolean = false
) {
    /**
     * Always equals showRefreshSpinner.
     */
    val isRefreshing get() = showRefreshSpinner
    /**
     * Defaults to true, following webViewCanGoBack.
     */
    val showBackButton get() = webViewCanGoBack
}
