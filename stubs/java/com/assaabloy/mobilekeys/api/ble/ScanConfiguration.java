// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

/**
 * This stub ignores every builder setting; the SDK's configuration keeps them.
 */
public class ScanConfiguration {
    private ScanConfiguration() {
    }

    public static class Builder {
        public Builder(OpeningTrigger[] openingTriggers, Integer[] lockServiceCodes) {
        }

        public Builder setBluetoothModeIfSupported(BluetoothMode bluetoothMode) {
            return this;
        }

        public Builder setScanMode(ScanMode scanMode) {
            return this;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration();
        }
    }
}
