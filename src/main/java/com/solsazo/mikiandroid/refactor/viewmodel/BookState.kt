/*
 * Immutable snapshot of screen flags, defaulting to loading shown and back navigation allowed.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

data class BookState(
    val allowBackNavigation: Boolean = true,
    val showLoading: Boolean = true,
    val stopWebViewLoading: Boolean = false,
    val showOffline: Boolean = false

) {
    /**
     * These getters return the constructor values unchanged.
     */
    val showBackButton get() = allowBackNavigation
    val loading get() = showLoading
}
