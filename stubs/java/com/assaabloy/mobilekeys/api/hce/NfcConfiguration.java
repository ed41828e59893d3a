// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.hce;

public class NfcConfiguration implements NfcParameters {
    private NfcConfiguration() {
    }

    @Override
    public int numberOfNfcTransactionsNeeded() {
        return 1;
    }

    @Override
    public long transactionBackOff() {
        return 0;
    }

    public static class Builder {
        public Builder() {
        }

        public NfcConfiguration build() {
            return new NfcConfiguration();
        }
    }
}
