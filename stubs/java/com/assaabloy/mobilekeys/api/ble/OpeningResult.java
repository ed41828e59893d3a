// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningResult {
    private final byte[] statusPayload;

    public OpeningResult(byte[] statusPayload) {
        this.statusPayload = statusPayload;
    }

    public byte[] getStatusPayload() {
        return statusPayload;
    }
}
