// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
// The registration is held strongly until unregisterReceiver, like a registered receiver.
// Connections are played by MobileKeysStandIn.triggerOpening / triggerFailure.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysStandIn;

public class ReaderConnectionCallback {
    public ReaderConnectionCallback(Context context) {
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        MobileKeysStandIn.register(this, listener);
    }

    public void unregisterReceiver() {
        MobileKeysStandIn.unregister(this);
    }
}
