/*
 * Gives any ComponentCallbacks implementer analytics calls without its own injection. Each call
 * looks up an AnalyticsServiceType in the component's Koin scope and forwards to it.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.content.ComponentCallbacks
import com.solsazo.mikiandroid.service.analytics.AnalyticsAction
import com.solsazo.mikiandroid.service.analytics.AnalyticsServiceType
import org.koin.android.ext.android.getKoinScope

interface ScreenLoggingV2 : ComponentCallbacks {

    /**
     * The service is resolved again on every call rather than cached, so the Koin scope must be
     * available whenever any method runs.
     */
    private fun getAnalyticsService(): AnalyticsServiceType {
        val scope = getKoinScope()
        return scope.get(AnalyticsServiceType::class)
    }

    // Returns null when not implemented by an Activity, so nothing is tracked
    fun logScreenView(): Unit? {
        val activity = this as? Activity ?: return null
        getAnalyticsService().trackScreen(activity)
        return Unit
    }

    fun trackAction(action: AnalyticsAction) {
        getAnalyticsService().trackAction(action)
    }

    fun sendPersonallyIdentifiableInformation() {
        getAnalyticsService().sendPersonallyIdentifiableInformation()
    }
}
