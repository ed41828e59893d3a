/*
 * Defines the analytics calls that AnalyticsService implements for Adobe and Facebook.
 */
package com.solsazo.mikiandroid.service.analytics

import android.content.Context

interface AnalyticsServiceType {
    fun trackAction(action: AnalyticsAction)
    fun trackScreen(screen: Context)
    fun sendPersonallyIdentifiableInformation()
}
