/*
 * String constants shared across the app: the JS object name, webhook event keys, and keys for the
 * device id, source values and tracking.
 */
package com.solsazo.mikiandroid

val WEBHOOK_JS_OBJECT_NAME = "native"
val WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON = "showBackButton"
val WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON = "hideBackButton"
val WEBHOOK_EVENT_KEY_ONLOAD = "onload"
val WEBHOOK_EVENT_GO_BACK = "goBack"
val KEY_APP_DEVICEID = "app_device_id"
val KEY_SOURCE_CLUBONE = "clubone_list"
val KEY_SOURCE_LINK = "link_opened"
val KEY_SOURCE_INAPP = "inapp_booking"
val KEY_TRACKING_ALLOWED = "tracking_allowed"
