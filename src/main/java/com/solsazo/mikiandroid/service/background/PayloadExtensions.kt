/*
 * Reads Adobe Campaign fields from a push payload map through extension properties. The title,
 * body, id, reservation token and notification type properties log a debug message naming the
 * missing field when their key is absent, then return null. The media, external URL, delivery
 * tracking and category properties return null without logging.
 */
package com.solsazo.mikiandroid.service.background

import com.solsazo.mikiandroid.service.adobe.constant.AdobeCampaign
import timber.log.Timber

val Map<String, String>.title: String?
    get() = this.getOrLogMissing(AdobeCampaign.TITLE, "messageTitle")

val Map<String, String>.body: String?
    get() = this.getOrLogMissing(AdobeCampaign.MESSAGE, "messageBody")

val Map<String, String>.deliveryId: String?
    get() = this.getOrLogMissing(AdobeCampaign.DELIVERY_ID, "deliveryId")

val Map<String, String>.broadlogId: String?
    get() = this.getOrLogMissing(AdobeCampaign.BROADLOG_ID, "broadlogId")

val Map<String, String>.resToken: String?
    get() = this.getOrLogMissing(
        AdobeCampaign.RES_TOKEN, "resToken",
        "mandatory for notification type [check-in] and [upgrade_shuttle]"
    )

val Map<String, String>.resId: String?
    get() = this.getOrLogMissing(AdobeCampaign.RES_ID, "resId")

/**
 * The raw payload key is also used as the property name in the log message.
 */
val Map<String, String>.mType: String?
    get() = this.getOrLogMissing(AdobeCampaign.NotificationType.NAME, AdobeCampaign.NotificationType.NAME)

val Map<String, String>.mediaAttachmentUrl: String?
    get() = this[AdobeCampaign.MEDIA_ATTACHMENT_URL]

val Map<String, String>.externalUrl: String?
    get() = this[AdobeCampaign.EXTERNAL_URL]

val Map<String, String>.acsDeliveryTracking: String?
    get() = this[AdobeCampaign.ACS_DELIVERYTRACKING]

val Map<String, String>.category: String?
    get() = this[AdobeCampaign.Category.NAME]

private fun Map<String, String>.getOrLogMissing(key: String, missingProperty: String, additionalInfo: String? = null): String? {
    // Only an absent key is logged, and any value that is present is returned as is.
    return this[key] ?: run {
        Timber.d(notificationMissingDataText(missingProperty, additionalInfo))
        null
    }
}

/**
 * For example, a missing resToken gives "Not showing notification because [resToken is null] -
 * mandatory for notification type [check-in] and [upgrade_shuttle]". Without additional info,
 * nothing follows the closing bracket.
 */
private fun notificationMissingDataText(missingProperty: String, additionalInfo: String? = null): String =
    "Not showing notification because [$missingProperty is null]${additionalInfo?.let { " - $it" } ?: ""}"
