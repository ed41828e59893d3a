/*
 * Forwards analytics calls to the Adobe and Facebook services. Actions and personal information go
 * only to Adobe, while each screen view goes to both services, Adobe first.
 */
package com.solsazo.mikiandroid.service.analytics

import android.content.Context
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.facebook.FacebookEventsService

class AnalyticsService(private val adobeExperiencePlatformService: AdobeExperiencePlatformService, private val facebookEventsService: FacebookEventsService) :
    AnalyticsServiceType {

    override fun trackAction(action: AnalyticsAction) {
        adobeExperiencePlatformService.trackAction(action)
    }

    /**
     * The screen is given as a Context, and both services receive it unchanged.
     */
    override fun trackScreen(screen: Context) {
        adobeExperiencePlatformService.trackState(screen)
        facebookEventsService.logEventForScreenName(screen)
    }

    override fun sendPersonallyIdentifiableInformation() { adobeExperiencePlatformService.sendPII() }
}
