// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

/**
 * Both getInstance forms return one shared instance; initialize only swaps in a reader controller
 * built from the configuration's NFC parameters.
 */
public class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private volatile boolean initialized;
    final MobileKeys mobileKeys = new MobileKeys();
    private volatile ReaderConnectionController readerConnectionController = new ReaderConnectionController(null);

    private MobileKeysApi() {
    }

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    public static MobileKeysApi getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(Context context, ApiConfiguration apiConfiguration, ScanConfiguration scanConfiguration) {
        readerConnectionController = new ReaderConnectionController(apiConfiguration.nfcParameters);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
