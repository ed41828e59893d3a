/*
 * Checks whether the radios needed to open a door are on and maps the result to a door-open state.
 * On Android 12 (API 31) and later only Bluetooth is required. Before that, Bluetooth and the GPS
 * provider must both be on.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build

import com.solsazo.mikiandroid.assa.AssaDoorOpenState

class AreAllDevicesEnabledUseCase(
    private val context: Context
) {

    operator fun invoke(): AssaDoorOpenState {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // A device without a Bluetooth adapter is treated as off, and a radio that is still
        // turning on already counts as on.
        val bluetoothState = bluetoothAdapter?.state ?: BluetoothAdapter.STATE_OFF
        val bluetoothStateOn = listOf(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON).contains(bluetoothState)

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        val areAllDevicesOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothStateOn
        } else {
            bluetoothStateOn && gpsOn
        }

        return if (areAllDevicesOn) {
            AssaDoorOpenState.DEVICES_OK
        } else {
            // Before API 31 the branches name what is missing: Bluetooth off with GPS on gives
            // BLUETOOTH_OFF, and both off gives BLUETOOTH_LOCATION_OFF.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> AssaDoorOpenState.BLUETOOTH_OFF
                !bluetoothStateOn && !gpsOn -> AssaDoorOpenState.BLUETOOTH_LOCATION_OFF
                !bluetoothStateOn && gpsOn -> AssaDoorOpenState.BLUETOOTH_OFF
                !gpsOn && bluetoothStateOn -> AssaDoorOpenState.LOCATION_OFF
                else -> AssaDoorOpenState.GENERAL_ERROR
            }
        }
    }
}
