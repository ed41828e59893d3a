// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.MobileKeysStandIn;
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public class ReaderConnectionController {
    private final NfcParameters nfcParameters;
    private volatile boolean scanning;

    /** Stand-in only: made by MobileKeysApi with the NFC parameters of its ApiConfiguration. */
    public ReaderConnectionController(NfcParameters nfcParameters) {
        this.nfcParameters = nfcParameters != null ? nfcParameters : new NfcConfiguration.Builder().build();
    }

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }

    /** Marks scanning on; plays the opening set with MobileKeysStandIn.setOpeningOnScan, if any. */
    public void startForegroundScanning(Notification notification) {
        scanning = true;
        MobileKeysStandIn.scanningStarted();
    }

    public boolean isScanning() {
        return scanning;
    }

    public void stopScanning() {
        scanning = false;
    }
}
