@file:JvmName("OutdatedWebViewFragmentKt")

package com.solsazo.mikiandroid

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Play Store listing for the system WebView package; private to this file.
 */
private const val uri: String = "http://play.google.com/store/apps/details?id=com.google.android.webview"

/**
 * Tells the user the system WebView is too old and offers its Play Store page.
 */
class OutdatedWebViewFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.outdated_webview_message)
            .setPositiveButton(R.string.outdated_webview_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
