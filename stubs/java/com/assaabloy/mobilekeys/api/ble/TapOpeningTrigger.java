// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TapOpeningTrigger implements OpeningTrigger {
    public TapOpeningTrigger(Context context) {
    }

    public boolean isInRange(Reader reader) {
        return false;
    }
}
