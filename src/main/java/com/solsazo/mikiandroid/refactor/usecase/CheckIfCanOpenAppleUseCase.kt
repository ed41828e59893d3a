/*
 * Reports whether any installed activity can view content of the Apple pass MIME type.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class CheckIfCanOpenAppleUseCase(private val context: Context) {
    operator fun invoke(): Boolean {
        val myIntent = Intent(Intent.ACTION_VIEW)
            .apply {
                type = "application/vnd.apple.pkpass"
            }
        // Only activities in the default category match, which are the ones an implicit
        // startActivity can reach.
        return context.packageManager.resolveActivity(
            myIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        ) != null
    }
}
