/*
 * Applies a new login: it stores the login in state, validates the user's identifier, then
 * rebuilds the user card with the market and language from settings.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.UserLogin

class UserLoginCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(login: UserLogin) {
        // If state is null, the copy is skipped and state stays null, but the two calls below
        // still run.
        viewModel._state.value = viewModel._state.value?.copy(userLogin = login)
        viewModel.validateUserData(viewModel.getCurrentUserFullIdentifier(login), false)
        viewModel.updateUserCard(
            login,
            viewModel.settingsUtil.market,
            viewModel.settingsUtil.language
        )
    }
}
