/*
 * Chooses the runtime permissions the lock features request, based on the Android version.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.os.Build

class LockPermissions {

	companion object {
		// Computed once, depending on the platform version the app runs on
		val asTypedArray : Array<String> = run {
			val permissions : List<String>
			// API 31 and up needs Bluetooth scan, advertise and connect. API 29–30 needs both
			// coarse and fine location. Older versions need only coarse location.
			if (Build.VERSION.SDK_INT >= 31) {
				permissions =
					listOf(android.Manifest.permission.BLUETOOTH_SCAN,
						android.Manifest.permission.BLUETOOTH_ADVERTISE,
						android.Manifest.permission.BLUETOOTH_CONNECT
					)
			} else if (Build.VERSION.SDK_INT >= 29) {
				permissions =
					listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,
						android.Manifest.permission.ACCESS_FINE_LOCATION
					)
			} else {
				permissions =
					listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION)
			}
			// Converted to an array, the form Android's permission request calls take.
			permissions.toTypedArray()
		}
	}
}
