package com.solsazo.mikiandroid.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import timber.log.Timber

fun Activity.openExternalApp(uri: Uri) {
    Timber.d("About to open external URL for [$uri]")
    // Throws ActivityNotFoundException when no installed app handles the URI.
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}
