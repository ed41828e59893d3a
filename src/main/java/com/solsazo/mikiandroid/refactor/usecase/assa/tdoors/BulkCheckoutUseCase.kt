/*
 * Sends one TDoors checkout request for each given mobile key, all tagged with the endpoint id
 * last stored in shared preferences. If no id is stored, nothing is sent. Otherwise keys are
 * handled in list order, and each failure is only logged, so one bad key does not stop the rest
 * and the caller gets no result.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.rest.service.CheckoutParamsRequest
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import timber.log.Timber

class BulkCheckoutUseCase(
    private val tDoorsApi: TDoorsApi,
    private val timber: Timber.Tree,
    private val sharedPreferences: SharedPreferences
) {

    suspend operator fun invoke(keys : List<AssaMobileKey>) {

        // This is the same preference key that IsEndpointActiveUseCase reads.
        val lastEndpointId = sharedPreferences.getString("assa_last_endpoint_id", "") ?: ""

        if (lastEndpointId.isBlank()) {
            timber.d("[BulkCheckoutUseCase] Cannot checkout, endpoint id is empty!")
            return
        }

        timber.d("[BulkCheckoutUseCase] Bulk checkout for ${keys.size} keys")

        keys.forEach { key ->
            try {
                // toLong() throws NumberFormatException for a non-numeric credential or
                // reservation id. The catch below then skips just that key.
                val checkoutParams =
                    CheckoutParamsRequest(
                        credentialID = key.credentialId.toLong(),
                        deviceId = lastEndpointId,
                        doorNr = key.doorNumber,
                        facilityCode = key.facilityCode,
                        reservationId = key.reservationId.toLong()
                    )


                tDoorsApi.checkOut(checkoutParams)
            } catch (ex:Exception) {
                timber.d(ex, "[BulkCheckoutUseCase] Failed to check out key ${key.credentialId}:")
            }
        }

    }

}
