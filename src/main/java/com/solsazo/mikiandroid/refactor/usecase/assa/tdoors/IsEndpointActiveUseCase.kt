/*
 * Checks with TDoors whether the endpoint last stored in shared preferences is reported as ACTIVE.
 * Only an exact "ACTIVE" status gives true. A missing or blank id, or any other status, gives
 * false without further checks. Errors are split: an unknown host counts as active, and every
 * other failure counts as inactive.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import android.content.SharedPreferences
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

class IsEndpointActiveUseCase(
    private val timber: Timber.Tree,
    private val tDoors: TDoorsApi,
    private val sharedPreferences: SharedPreferences
) {

    suspend operator fun invoke() : Boolean {
        return try {

            val lastEndpointId = sharedPreferences.getString("assa_last_endpoint_id", "") ?: ""
            timber.d("[IsEndpointActiveUseCase] checking if endpoint $lastEndpointId is ACTIVE in TDoors")

            when {
                lastEndpointId.isBlank() -> false
                "ACTIVE" == tDoors.getEndpointStatus(lastEndpointId).endpointStatus -> true
                else -> false
            }

        } catch (ex: UnknownHostException) {
            // An unresolvable host is taken as loss of network, so this returns true and the
            // endpoint still counts as active while offline.
            timber.d(ex, "[IsEndpointActiveUseCase] Network probably down, assuming ACTIVE")
            return true
        } catch (ex: HttpException) {
            // Retrofit's HttpException means the server answered with a non-success status. Its
            // code is logged and the endpoint is treated as inactive.
            timber.d(ex, "[IsEndpointActiveUseCase] Failed to fetch endpoint status (resp ${ex.code()} / ${ex.message})")
            return false
        } catch (ex: Exception) {
            timber.d(ex, "[IsEndpointActiveUseCase] Failed to fetch endpoint status (other error)")
            return false
        }
    }

}
