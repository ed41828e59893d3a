package com.solsazo.mikiandroid.assa

import android.content.Context

import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger

import timber.log.Timber

class CloseProximityTapOpeningTrigger(context: Context) : TapOpeningTrigger(context) {
    override fun isInRange(reader: Reader?): Boolean {
        reader?.let {
            Timber.d("Current RSSI ${reader.rssi()} ")
            // RSSI is in dBm, so above -30 means a very strong signal; a null reader is never in
            // range.
            return reader.rssi() > -30 // in range only when the signal is strong, i.e. the reader is very close
        }
        return false
    }
}
