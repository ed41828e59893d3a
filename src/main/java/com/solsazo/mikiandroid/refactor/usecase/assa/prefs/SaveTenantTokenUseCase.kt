/*
 * Stores the given token under the tenant token key, replacing any earlier one; the log message
 * never includes the token itself.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences
import timber.log.Timber

class SaveTenantTokenUseCase(
    private val sharedPreferences: SharedPreferences,
    private val timber: Timber.Tree
) {
    operator fun invoke(token: String) {
        timber.i("saving auth token...")
        sharedPreferences.edit().putString("assa_tenant_token", token).apply()
    }
}
