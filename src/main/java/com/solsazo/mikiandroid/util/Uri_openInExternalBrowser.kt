/*
 * Opens this Uri by handing it to the activity's openExternalApp extension.
 */
package com.solsazo.mikiandroid.util

import android.app.Activity
import android.net.Uri

fun Uri.openInExternalBrowser(activity: Activity) = activity.openExternalApp(this)
