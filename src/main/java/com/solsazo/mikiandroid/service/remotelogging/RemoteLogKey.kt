/*
 * Holds fourteen compile-time string constants whose values match their names, with one exception.
 */
package com.solsazo.mikiandroid.service.remotelogging

object RemoteLogKey {
    const val resID = "resID"
    /**
     * This is the only key whose value differs from its name; it is sent as "UUID".
     */
    const val uuid = "UUID"
    const val data = "data"
    const val loggedInClientID = "loggedInClientID"
    const val timestamp = "timestamp"
    const val userLoginFromResponse = "userLoginFromResponse"
    const val userLoginExisting = "userLoginExisting"
    const val resTokensFromResponse = "resTokensFromResponse"
    const val resTokensShown = "resTokensShown"
    const val resToken = "resToken"
    const val resTokenFromResponse = "resTokenFromResponse"
    const val link = "link"
    const val invalidDataAlert = "invalidDataAlert"
    const val params = "params"
}
