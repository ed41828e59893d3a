// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

public class Reader {
    private final int rssi;

    public Reader(int rssi) {
        this.rssi = rssi;
    }

    public int rssi() {
        return rssi;
    }
}
