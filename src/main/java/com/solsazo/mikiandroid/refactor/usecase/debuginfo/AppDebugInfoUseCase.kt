/*
 * Builds the ordered label/value rows for a debug screen. Endpoint details from the endpoint use
 * case and the mobile keys SDK come first, then the credential id of the newest stored mobile key,
 * then four diagnostic values read from SharedPreferences. A failure while gathering endpoint
 * details becomes one error row instead of ending the call. No state is kept between calls, so
 * each call rebuilds the list.
 */
package com.solsazo.mikiandroid.refactor.usecase.debuginfo

import android.content.SharedPreferences

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetEndpointInfoUseCase
import com.solsazo.mikiandroid.rest.dto.GetEndpointResponse

import java.time.LocalDateTime

class AppDebugInfoUseCase(
    private val getEndpointInfoUseCase: GetEndpointInfoUseCase,
    private val loadKeysUseCase: LoadKeysUseCase,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * On full success the list has fifteen rows, ten from fillEndpointInfo and five added here; if
     * the endpoint lookup throws at once, it has six.
     */
    suspend operator fun invoke(): List<AppDebugInfoUiItem> {
        val debugItems = arrayListOf<AppDebugInfoUiItem>()

        fillEndpointInfo(debugItems)

        debugItems.add(
            AppDebugInfoUiItem(
                itemLabel = "Last issued mobile key",
                itemValue = lastIssuedKey()
            )
        )

        // getLong returns 0 when the key was never written, so a zero timestamp means nothing was
        // recorded.
        debugItems.add(
            AppDebugInfoUiItem(
                itemLabel = "TSM timestamp",
                itemValue = sharedPreferences.getLong("assa_debug_tsm_timestamp", 0).toString(),
            )
        )

        debugItems.add(
            AppDebugInfoUiItem(
                itemLabel = "Last communication with reader",
                itemValue = sharedPreferences.getLong("assa_debug_reader_timestamp", 0).toString(),
            )
        )

        // The elvis operator handles the nullable String? type of getString; a missing key already
        // yields the "-" default.
        debugItems.add(
            AppDebugInfoUiItem(
                itemLabel = "Last reader result code",
                itemValue = sharedPreferences.getString("assa_debug_reader_result_code", "-") ?: "-",
            )
        )

        debugItems.add(
            AppDebugInfoUiItem(
                itemLabel = "Last SDK error code",
                itemValue = sharedPreferences.getString("assa_debug_last_sdk_error", "-") ?: "-",
            )
        )

        return debugItems
    }

    /**
     * Returns "-" when no keys are stored; otherwise sorts by startTime parsed as LocalDateTime
     * and takes the last key, the one with the latest start. Text that is not ISO local date-time
     * makes parse throw, and invoke does not catch this.
     */
    private fun lastIssuedKey(): String {
        val mobileKeys = loadKeysUseCase()
        return if (mobileKeys.isEmpty()) {
            "-"
        } else {
            mobileKeys.sortedBy { LocalDateTime.parse(it.startTime) }.last().credentialId
        }
    }

    /**
     * Rows are appended one at a time inside the try, so if a later step throws, the rows already
     * added stay and the error row follows them.
     */
    private suspend fun fillEndpointInfo(debugItems: ArrayList<AppDebugInfoUiItem>) {
        try {
            val endpoint = getEndpointInfoUseCase()
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Application version",
                    itemValue = endpoint.applicationVersion,
                )
            )

            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Device manufacturer",
                    itemValue = endpoint.deviceManufacturer,
                )
            )

            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Device model",
                    itemValue = endpoint.deviceModel
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "OS version",
                    itemValue = endpoint.osVersion
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Endpoint status",
                    itemValue = endpoint.endpointStatus
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "SEOS applet version",
                    itemValue = endpoint.seosAppletVersion
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "BLE capability",
                    itemValue = endpoint.bleCapability.toString(),
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "NFC capability",
                    itemValue = endpoint.nfcCapability.toString(),
                )
            )
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "SEOS TSM endpoint id",
                    itemValue = endpoint.seosTsmEndpointId.toString(),
                )
            )
            // The version is read from the SDK singleton and not from the endpoint response; an
            // SDK failure here also produces the error row.
            val assaVersion = MobileKeysApi
                .getInstance()
                .mobileKeys
                .endpointInfo
                .mobileKeysAPIVersion
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Assa SDK version",
                    itemValue = assaVersion,
                )
            )
        } catch (e: Exception) {
            // The row shows the exception message, or "<Unknown>" when the exception has none.
            debugItems.add(
                AppDebugInfoUiItem(
                    itemLabel = "Endpoint info not available",
                    itemValue = e.message ?: "<Unknown>",
                )
            )
        }
    }
}
