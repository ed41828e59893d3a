/*
 * Starts the mobile keys SDK in a fixed order. It first initializes the API with a scan
 * configuration and NFC configuration, then logs the NFC parameters read back from the reader
 * connection controller. Last, it notifies the SDK of application startup through a callback.
 * Failures of that notification are only logged and their error code saved; invoke returns Unit
 * either way and reports nothing to its caller.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import android.content.Context
import com.assaabloy.mobilekeys.api.ApiConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanMode
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.solsazo.mikiandroid.assa.CloseProximityTapOpeningTrigger
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import com.solsazo.mikiandroid.refactor.utils.MobileKeysCallback
import com.solsazo.mikiandroid.service.RoomConfigService
import timber.log.Timber

class StartAssaServicesUseCase(
    private val context: Context,
    private val timber: Timber.Tree,
    private val mobileKeysApi: MobileKeysApi,
    private val saveLastSdkErrorCodeUseCase: SaveLastSdkErrorCodeUseCase,
    private val roomConfigService: RoomConfigService
) {
    operator fun invoke() {
        // General initializations
        initializeMobileKeysApi()
        timber.i("starting ASSA services...")

        logNfcParameters()
        notifyApplicationStartup()
    }

    private fun initializeMobileKeysApi() {
        // The only opening trigger given to the scan configuration, built from the same context
        // passed to initialize.
        val openingTriggers = arrayOf<OpeningTrigger>(CloseProximityTapOpeningTrigger(context))
        // The lock service codes from RoomConfigService go in with the trigger. Bluetooth central
        // mode is applied only if the device supports it, and the scan mode favours performance.
        val scanConfiguration = ScanConfiguration.Builder(
            openingTriggers, roomConfigService.getLockServiceCodes().toTypedArray()
        )
            .setBluetoothModeIfSupported(BluetoothMode.CENTRAL)
            .setScanMode(ScanMode.OPTIMIZE_PERFORMANCE)
            .build()

        // NFC settings use the builder defaults; logNfcParameters later prints the transaction
        // count and back-off that result.
        val nfcConfiguration: NfcParameters = NfcConfiguration.Builder().build()

        val apiConfiguration: ApiConfiguration = ApiConfiguration.Builder()
            .setApplicationId("<APPLICATION_ID>")
            .setApplicationDescription("ASSA ABLOY Mobile Keys Example Implementation")
            .setNfcParameters(nfcConfiguration)
            .build()

        mobileKeysApi.initialize(context, apiConfiguration, scanConfiguration)
        // check throws IllegalStateException if the API does not report itself initialized, so
        // invoke stops here before logging or sending the startup notification.
        check(mobileKeysApi.isInitialized)
    }

    private fun logNfcParameters() {
        val nfcParameters = mobileKeysApi.readerConnectionController.nfcParameters
        timber.i("NfcParams Config numberOfNfcTransactionsNeeded: ${nfcParameters.numberOfNfcTransactionsNeeded()}, " +
                "transactionBackOff: ${nfcParameters.transactionBackOff()}")
    }

    private fun notifyApplicationStartup() {
        val mobileKeysCallback = MobileKeysCallback(
            {
                timber.i("successfully notified about application startup")
            },
            { error ->
                timber.w(error, "an exception occurred when notifying about application startup")
                saveLastSdkErrorCodeUseCase(error?.errorCode.toString())
            }
        )
        // The outcome arrives only through the callback above; nothing is returned to invoke's
        // caller.
        mobileKeysApi.mobileKeys.applicationStartup(mobileKeysCallback)
    }
}
