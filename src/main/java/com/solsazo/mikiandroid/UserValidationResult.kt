/*
 * Results of validating a user: loading, valid, or invalid carrying the user login.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.UserLogin

sealed class UserValidationResult {
    object loading : UserValidationResult()
    object valid : UserValidationResult()
    data class invalid(val userLogin: UserLogin) : UserValidationResult()
}
