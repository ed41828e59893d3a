/*
 * Holds the string keys and values used to read Adobe Campaign push payloads and to report push
 * tracking. It covers the top-level payload keys, the category key with its per-language upgrade
 * values, the notification type key with its type values, and the tracking action codes and
 * variable names.
 */
package com.solsazo.mikiandroid.service.adobe.constant

object AdobeCampaign {
    const val NAME = "Adobe Campaign"
    const val EXTERNAL_URL = "_externalUrl"
    const val BROADLOG_ID = "_mId"
    const val RES_ID = "_rId"
    const val RES_TOKEN = "_ctx"
    /**
     * This key is separate from RES_TOKEN, and the payload extensions read the reservation token
     * only through RES_TOKEN.
     */
    const val SILENT_RES_TOKEN = "_resToken"
    const val TITLE = "title"
    const val MESSAGE = "body"
    const val MEDIA_ATTACHMENT_URL = "media-attachment-url"

    const val ACS_DELIVERYTRACKING = "_acsDeliveryTracking"

    const val DELIVERY_ID = "_dId"
    const val NOTIFICATION_DISMISSED = "_notificationDismissed"

    object Category {
        const val NAME = "category"
        const val UPGRADE_EN = "UPGRADE_EN"
        const val UPGRADE_ET = "UPGRADE_ET"
        const val UPGRADE_FI = "UPGRADE_FI"
        const val UPGRADE_LV = "UPGRADE_LV"
        const val UPGRADE_RU = "UPGRADE_RU"
        const val UPGRADE_SV = "UPGRADE_SV"
    }

    object NotificationType {
        const val NAME = "_mType"
        const val BOOKING = "OPEN_BP"
        const val UPGRADE = "SHUTTLE_UPGRADE"
        const val CHECK_IN = "CHECK_IN"
        const val MY_JOURNEY = "OPEN_MYJ"
        const val CLUB_ONE = "OPEN_CO"
    }

    object PushTracking {
        const val CATEGORY_NAME = "action"

        /**
         * These are the values sent under CATEGORY_NAME. They are numeric codes stored as strings.
         */
        object CategoryValue {
            const val OPEN = "1"
            const val DISMISS = "2"
            const val IMPRESSION = "7"
        }

        object VariableName {
            const val DELIVERY_ID = "deliveryId"
            const val BROADLOG_ID = "broadlogId"
        }
    }
}
