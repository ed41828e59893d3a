package com.solsazo.mikiandroid.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Uri.openInExternalBrowser(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, this))
}
