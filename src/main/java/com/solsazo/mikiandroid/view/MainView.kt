/*
 * Holds the shared transition name for the landing page body.
 */
package com.solsazo.mikiandroid.view

object MainView {
    val LANDING_PAGE_BODY_TRANSITION = "landingPageBodyTransition"
}
