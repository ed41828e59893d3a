/*
 * Reports a club card use to the API with the user's club number and name.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.CallbackAdapter
import com.solsazo.mikiandroid.model.UserLogin

class RegisterClubOnceCardUseUseCase(
    private val apiClient: APIClient,
) {
    operator fun invoke(userLogin: UserLogin) {
        // A null value in any of these three fields throws NullPointerException before the request
        // is made.
        apiClient.registerClubOneCardUse(
            userLogin.clubOneNumber!!,
            userLogin.firstName!!,
            userLogin.lastName!!,
            CallbackAdapter()
        )
    }
}
