/*
 * Names four cases: no new credentials, a new login, and a login by the same or a different user.
 */
package com.solsazo.mikiandroid.activity

enum class ClubOneCredentialsStatus {
    noNewCredentials,
    loggedInWithDifferentUser,
    loggedInWithSameUser,
    newLogin
}
