// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE
}
