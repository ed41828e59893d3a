/*
 * Refreshes the market-based background image after a market change, but only when state holds no
 * trip for ship images.
 */
package com.solsazo.mikiandroid

import timber.log.Timber

internal class MarketChangeCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(v: String) {
        val trip = viewModel._state.value?.tripsForShipImageChanges?.firstOrNull()
        // A null state also counts as no trip, so it leads to the refresh too.
        if (trip == null) {
            Timber.d("Market has changed and no upcoming trips, so going to refresh background image")
            viewModel.refreshBackgroundImageBasedOnMarket()
        }
    }
}
