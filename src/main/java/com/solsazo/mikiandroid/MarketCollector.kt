/*
 * Rebuilds the user card when a market is emitted, keeping the current login and the language
 * stored in settings.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.MarketEnum

class MarketCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(me: MarketEnum) {
        viewModel.updateUserCard(
            viewModel.state.value?.userLogin,
            me,
            viewModel.settingsUtil.language
        )
    }
}
