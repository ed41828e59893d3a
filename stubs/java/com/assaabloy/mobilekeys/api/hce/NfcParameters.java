// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.hce;

public interface NfcParameters {
    int numberOfNfcTransactionsNeeded();

    long transactionBackOff();
}
