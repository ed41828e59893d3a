/*
 * Holds the event name FacebookEventsService logs when a known screen is shown.
 */
package com.solsazo.mikiandroid.service.facebook

object FacebookEventName {
    const val screenView = "ScreenView"
}
