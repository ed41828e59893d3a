/*
 * Reads named string extras from an Intent, and each reader returns null when its extra is absent.
 * Both scroll-to readers use the same "scrollTo" key.
 */
@file:JvmName("CreateMyJourneyUrlFromIntentUseCaseKt")

package com.solsazo.mikiandroid.refactor.usecase.myjourney

import android.content.Intent

internal fun Intent.getTripToken(): String? {
    return getStringExtra("token")
}

internal fun Intent.getNow(): String? {
    return getStringExtra("now")
}

internal fun Intent.getNotificationScrollTo(): String? {
    return getStringExtra("scrollTo")
}
internal fun Intent.getActivityScrollTo(): String? {
    return getStringExtra("scrollTo")

}

internal fun Intent.getLocalFileUrl(): String? {
    return this.getStringExtra("localFileURL")
}
