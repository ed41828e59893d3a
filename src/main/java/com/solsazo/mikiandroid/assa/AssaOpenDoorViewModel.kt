/*
 * Drives the door-opening screen through one observable state value. Lifecycle and device
 * callbacks lead to reload, which checks devices, refreshes the endpoint, lists keys and starts
 * scanning. onPause and every reader result stop scanning. Reader callbacks turn the lock's status
 * payload or an error string into an outcome state, and record a timestamp and result code through
 * the prefs use cases. Once an outcome or permission state is set, onResume leaves it alone, so a
 * new attempt goes through onReload.
 */
package com.solsazo.mikiandroid.assa

import android.content.SharedPreferences

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solsazo.mikiandroid.refactor.usecase.assa.AreAllDevicesEnabledUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastReaderResultCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveReaderTimestampUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StopScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.util.assa.AssaLockStatusUtils
import com.solsazo.mikiandroid.util.assa.DidNotUnlockReason

import kotlinx.coroutines.launch

import timber.log.Timber

class AssaOpenDoorViewModel(
    private val listMobileKeysUseCase: ListMobileKeysUseCase,
    private val updateEndpointUseCase: UpdateEndpointUseCase,
    private val stopScanningUseCase: StopScanningUseCase,
    private val startScanningUseCase: StartScanningUseCase,
    private val areAllDevicesEnabledUseCase: AreAllDevicesEnabledUseCase,
    private val timber: Timber.Tree,
    private val saveReaderTimestampUseCase: SaveReaderTimestampUseCase,
    private val saveLastReaderResultCodeUseCase: SaveLastReaderResultCodeUseCase,
    private val sharedPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val PREFS_KEY_PERMS_ASKED_ONCE = "perms_asked_once"

    val doorOpenState = ObservableField(AssaDoorOpenState.IDLE)

    /**
     * Defaults to 7 when the saved state has no "assa_door_open_time" entry; this class never
     * reads it itself.
     */
    val doorOpenTime = savedStateHandle.get<Long>("assa_door_open_time") ?: 7L

    fun onReload() {
        reload()
    }

    /**
     * Each early exit leaves the state showing why it stopped, for example the off state returned
     * by the device check, or GENERAL_ERROR when no mobile keys are listed.
     */
    private fun reload() = viewModelScope.launch {
        doorOpenState.set(AssaDoorOpenState.INITIALIZING)

        val devicesState = areAllDevicesEnabledUseCase()
        if (devicesState != AssaDoorOpenState.DEVICES_OK) {
            doorOpenState.set(devicesState)
            return@launch
        }
        updateEndpointUseCase()
        val numKeys = listMobileKeysUseCase()

        if (numKeys.isEmpty()) {
            doorOpenState.set(AssaDoorOpenState.GENERAL_ERROR)
            return@launch
        }

        // make sure the user didn't do something in the meantime
        if (doorOpenState.get() == AssaDoorOpenState.INITIALIZING) {
            // Scanning is started in its own coroutine so that SCANNING is set without waiting on
            // the scan call.
            viewModelScope.launch {
                startScanningUseCase()
            }
            doorOpenState.set(AssaDoorOpenState.SCANNING)
        }
    }

    fun onLocationOrBluetoothEnabled() {
        onResume()
    }

    fun onLocationOrBluetoothDisabled() {
        // Only a running scan is stopped; onResume then reloads from SCANNING, which re-runs the
        // device check and can show which device is off.
        if (doorOpenState.get() == AssaDoorOpenState.SCANNING) {
            viewModelScope.launch {
                stopScanningUseCase()
            }
        }
        onResume()
    }

    /**
     * States not listed below (IDLE, INITIALIZING, PERMISSIONS_OK, DEVICES_OK, SCANNING and the
     * device-off states) trigger a fresh reload.
     */
    fun onResume() = viewModelScope.launch {
        when (doorOpenState.get()) {
            // treat as terminal states, no need to reload on resume
            AssaDoorOpenState.READER_OPEN,
            AssaDoorOpenState.DOOR_OPEN,
            AssaDoorOpenState.READER_FAIL,
            AssaDoorOpenState.DOOR_FAILED,
            AssaDoorOpenState.DOOR_FAILED_KEY_EXPIRED,
            AssaDoorOpenState.DOOR_FAILED_KEY_NOT_VALID_YET,
            AssaDoorOpenState.DOOR_FAILED_WRONG_ROOM,
            AssaDoorOpenState.DOOR_FAILED_LOW_BATTERY,
            AssaDoorOpenState.NO_BLUETOOTH_PERMISSION,
            AssaDoorOpenState.NO_LOCATION_PERMISSION,
            AssaDoorOpenState.NO_LOCATION_PERMISSION_PERMANENT,
            AssaDoorOpenState.NO_BLUETOOTH_PERMISSION_PERMANENT,
            AssaDoorOpenState.GENERAL_ERROR -> {
            } // do nothing
            else -> reload()
        }
    }

    /**
     * Stops scanning on every pause, whatever the state; onResume restarts it only from states
     * that are not treated as final.
     */
    fun onPause() {
        viewModelScope.launch {
            stopScanningUseCase()
        }
    }

    fun onReaderConnected() {
        timber.d("DOOR_DBG Reader is connected")
        doorOpenState.set(AssaDoorOpenState.READER_OPEN)
    }

    /**
     * Scanning stops as soon as any result arrives, including a null one.
     */
    fun onReaderResult(result: ByteArray?) {
        viewModelScope.launch {
            stopScanningUseCase()
        }
        // A connection closed without a status payload tells nothing about the door
        if (result == null) {
            onReaderError("<No status payload>")
            return
        }

        saveReaderTimestampUseCase()
        // Holds the text of the unlock or did-not-unlock reason, which is logged and saved as the
        // last reader result code.
        var resultCode: String
        val doorState =
            if (AssaLockStatusUtils.didUnlock(result)) {
                val unlockReason = AssaLockStatusUtils.getUnlockReason(result)
                resultCode = unlockReason.toString()
                AssaDoorOpenState.DOOR_OPEN
            } else {
                val wasNotOpenedBecause = AssaLockStatusUtils.getDidNotUnlockReason(result)
                resultCode = wasNotOpenedBecause.toString()
                // Reasons without a dedicated state fall back to the generic DOOR_FAILED.
                when (wasNotOpenedBecause) {
                    DidNotUnlockReason.EXPIRED -> AssaDoorOpenState.DOOR_FAILED_KEY_EXPIRED
                    DidNotUnlockReason.NOT_VALID_YET -> AssaDoorOpenState.DOOR_FAILED_KEY_NOT_VALID_YET
                    DidNotUnlockReason.BLOCKED_BATTERY_LEVEL -> AssaDoorOpenState.DOOR_FAILED_LOW_BATTERY
                    DidNotUnlockReason.NO_ACCESS_TO_ROOM -> AssaDoorOpenState.DOOR_FAILED_WRONG_ROOM
                    else -> AssaDoorOpenState.DOOR_FAILED
                }
            }
        doorOpenState.set(doorState)
        timber.d("DOOR_DBG Door opening status $resultCode")
        saveLastReaderResultCodeUseCase(resultCode)
    }

    /**
     * Saves the same timestamp and result code as onReaderResult, but uses the error string as the
     * code; READER_FAIL is one of the states onResume treats as final.
     */
    fun onReaderError(errorCode: String) {
        doorOpenState.set(AssaDoorOpenState.READER_FAIL)
        saveReaderTimestampUseCase()

        saveLastReaderResultCodeUseCase(errorCode)
        timber.d("DOOR_DBG Reader failure $errorCode")
    }

    /**
     * apply writes in the background, but the in-memory value changes at once, so
     * isAskingPermissionsForFirstTime returns false right after this.
     */
    fun setPermissionsAskedOnce() {
        val edit = sharedPreferences.edit()
        edit.putBoolean(PREFS_KEY_PERMS_ASKED_ONCE, true)
        edit.apply()
    }

    /**
     * Stays true until setPermissionsAskedOnce has run, because a missing key reads as false.
     */
    fun isAskingPermissionsForFirstTime() =
        !sharedPreferences.getBoolean(PREFS_KEY_PERMS_ASKED_ONCE, false)
}
