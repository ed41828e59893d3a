/*
 * A sealed set of log triggers: three fixed singletons plus two data classes that carry the
 * triggering Uri.
 */
package com.solsazo.mikiandroid.service.remotelogging

import android.net.Uri

sealed class RemoteLogType {
    object pullToRefresh : RemoteLogType()
    object silentNotification : RemoteLogType()
    object onAppOpen : RemoteLogType()

    data class universalLink(val url: Uri) : RemoteLogType()
    data class webView(val url: Uri) : RemoteLogType()
}
