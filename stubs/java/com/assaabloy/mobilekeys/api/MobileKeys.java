// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
// The endpoint is known by the invitation code it was set up with. endpointUpdate takes the keys
// that the door server (or a test) put into MobileKeysStandIn for that code. Callbacks are called
// before the method returns.
package com.assaabloy.mobilekeys.api;

import java.util.ArrayList;
import java.util.List;

public class MobileKeys {
    private String invitationCode;
    private List<MobileKey> keys = new ArrayList<>();

    MobileKeys() {
    }

    public synchronized boolean isEndpointSetupComplete() {
        return invitationCode != null;
    }

    public synchronized List<MobileKey> listMobileKeys() throws MobileKeysException {
        return new ArrayList<>(keys);
    }

    public void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        if (invitationCode == null || invitationCode.isEmpty()) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(
                    MobileKeysException.ErrorCode.INVALID_INVITATION_CODE, "Invalid invitation code"));
            return;
        }
        synchronized (this) {
            this.invitationCode = invitationCode;
            keys = new ArrayList<>();
        }
        callback.handleMobileKeysTransactionCompleted();
    }

    public void endpointUpdate(MobileKeysCallback callback) {
        String code;
        synchronized (this) {
            code = invitationCode;
        }
        if (code == null) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(
                    MobileKeysException.ErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up"));
            return;
        }
        List<MobileKey> issued = new ArrayList<>();
        for (String cardNumber : MobileKeysStandIn.issuedKeys(code)) issued.add(new MobileKey(cardNumber));
        synchronized (this) {
            keys = issued;
        }
        callback.handleMobileKeysTransactionCompleted();
    }

    public void unregisterEndpoint(MobileKeysCallback callback) {
        reset();
        callback.handleMobileKeysTransactionCompleted();
    }

    public void applicationStartup(MobileKeysCallback callback) {
        callback.handleMobileKeysTransactionCompleted();
    }

    public EndpointInfo getEndpointInfo() {
        return new EndpointInfo();
    }

    synchronized void reset() {
        invitationCode = null;
        keys = new ArrayList<>();
    }
}
