/*
 * Pairs a required login with a user identifier that may be absent.
 */
package com.solsazo.mikiandroid.model

data class FullUserIdentifier(
        val userIdentifier: UserIdentifier?,
        val userLogin: UserLogin
)
