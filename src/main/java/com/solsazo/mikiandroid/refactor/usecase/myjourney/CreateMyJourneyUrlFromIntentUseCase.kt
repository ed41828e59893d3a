/*
 * Turns an incoming Intent into a MyJourney URL. A local file URL extra comes first, then the
 * intent's data URI, then a URL built from a trip token with an optional in-app destination. It
 * returns null when none of these is present.
 */
package com.solsazo.mikiandroid.refactor.usecase.myjourney

import android.content.Intent
import com.solsazo.mikiandroid.util.UrlUtil
import timber.log.Timber

class CreateMyJourneyUrlFromIntentUseCase(
    private val urlUtil: UrlUtil
) {
    operator fun invoke(intent: Intent): String? {
        val url = intent.data
        return when {
            intent.getLocalFileUrl() != null ->
                intent.getLocalFileUrl()

            url != null ->
                urlUtil.createMyJourneyURLFromExistingMyJourneyURL(url)

            intent.getTripToken() != null
                -> intent.forTripToken()

            else -> null
        }
    }

    private fun Intent.forTripToken(): String? {
        val token = this.getTripToken() ?: return null
        // Both readers use the same "scrollTo" extra. A value like "flights" with now "123"
        // becomes "/&scrollTo=flights&now=123", while a value starting with "/" is passed on
        // unchanged.
        val scrollTo = this.getNotificationScrollTo()?.takeUnless { it.startsWith("/") }?.let { scrollTo ->
            "/&scrollTo=$scrollTo${getNow()?.let { "&now=$it" } ?: ""}"
        }
        val activityId = getActivityScrollTo()?.takeIf { it.startsWith("/") }
        val inAppDestination = listOfNotNull(scrollTo, activityId).firstOrNull()
        val tripUrl = urlUtil.getMyJourneyUrl(token, inAppDestination)
        Timber.d("trip: $tripUrl")
        return tripUrl
    }
}
