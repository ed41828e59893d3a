/*
 * Holds the bundle key under which FacebookEventsService stores the logged screen name.
 */
package com.solsazo.mikiandroid.service.facebook

object FacebookEventParameter {
    const val screenName = "screenName"
}
