/*
 * Rebuilds the user card when a language is emitted, keeping the current login and the market
 * stored in settings.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.LanguageEnum

class LanguageCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(le: LanguageEnum) {
        viewModel.updateUserCard(
            viewModel.state.value?.userLogin,
            viewModel.settingsUtil.market,
            le
        )
    }
}
