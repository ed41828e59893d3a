/*
 * Sends a card-use registration with the user's club card number and names; each !! throws
 * NullPointerException if that field is null.
 */
package com.solsazo.mikiandroid.refactor.usecase.clubone

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.CallbackAdapter
import com.solsazo.mikiandroid.model.UserLogin

class RegisterClubOnceCardUseUseCase(
    private val apiClient: APIClient
) {
    operator fun invoke(userLogin: UserLogin) {
        apiClient.registerClubOneCardUse(userLogin.clubOneNumber!!, userLogin.firstName!!, userLogin.lastName!!,
            CallbackAdapter()
        )
    }

}
