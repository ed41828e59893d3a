/*
 * Prunes locally stored mobile keys: saved keys are loaded first, then either all of them are
 * checked out and the stored set emptied when the endpoint check fails, or the endpoint is
 * updated, SDK keys are listed, and only expired or unmatched keys are checked out before the
 * survivors are written back as JSON strings.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.BulkCheckoutUseCase
import java.time.LocalDateTime
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class InvalidateKeysLocalStorageUseCase (
    private val isEndpointValidUseCase: IsEndpointValidUseCase,
    private val listMobileKeysUseCase: ListMobileKeysUseCase,
    private val sharedPreferences: SharedPreferences,
    private val loadKeysUseCase: LoadKeysUseCase,
    private val bulkCheckoutUseCase: BulkCheckoutUseCase,
    private val timber: Timber.Tree,
    private val updateEndpointUseCase: UpdateEndpointUseCase) {

    suspend operator fun invoke() {
        val savedKeys = loadKeysUseCase.invoke()
        if (!isEndpointValidUseCase.invoke()) {
            timber.d("[InvalidateKeysLocalStorageUseCase] Endpoint not valid, removing ${savedKeys.count()} local keys")
            bulkCheckoutUseCase.invoke(savedKeys)
            // Writes an empty set rather than removing the preference; apply() commits
            // asynchronously.
            sharedPreferences.edit().putStringSet("assa_mobile_keys", setOf()).apply()
            return
        }

        updateEndpointUseCase.invoke()
        val seKeys = listMobileKeysUseCase.invoke()

        // A stored key is invalid when it has expired or no longer exists in the SDK
        val invalidKeys = savedKeys.filter { savedKey: AssaMobileKey ->
            val expired = LocalDateTime.now().isAfter(LocalDateTime.parse(savedKey.expireTime))
            // LocalDateTime.parse expects ISO format, so a malformed expireTime throws and aborts
            // the whole call before any checkout or write.
            if (expired)
                true
            else
                seKeys.find { it.cardNumber == savedKey.credentialId } == null
        }
        timber.d("[InvalidateKeysLocalStorageUseCase] Found keys: local ${savedKeys.count()}, seos: ${seKeys.count()}, invalid: ${invalidKeys.count()}")
        for (k in invalidKeys) {
            timber.d("[InvalidateKeysLocalStorageUseCase] remove: ${k.facilityCode} / ${k.expireTime} / ${k.doorNumber}")
        }

        bulkCheckoutUseCase.invoke(invalidKeys)

        // Survivors are matched by credentialId, e.g. saved A(id 1) and B(id 2) with B invalid
        // leaves only A; any saved key sharing an invalid key's ID is dropped too.
        val edited = savedKeys.filter { savedKey: AssaMobileKey -> invalidKeys.find { it.credentialId == savedKey.credentialId } == null }.map {
            Json.encodeToString(it)
        }.toSet()
        sharedPreferences.edit().putStringSet("assa_mobile_keys", edited).apply()
    }
}
