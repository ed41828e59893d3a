/*
 * Identifies a user either by a token string or by a club login.
 */
package com.solsazo.mikiandroid.model

sealed class UserIdentifier {
    data class Token(val value: String) : UserIdentifier()
    data class ClubOne(val value: UserLogin) : UserIdentifier()
}
