/*
 * Opens a URI in whichever app handles ACTION_VIEW, from an activity or any context.
 */
package com.solsazo.mikiandroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

fun Activity.openExternalApp(uri: Uri) {
    Timber.d("About to open external URL for [$uri]")
    // Throws ActivityNotFoundException if no installed app handles the URI.
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

object ExternalBrowserLauncher {
    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires a new task, otherwise
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
