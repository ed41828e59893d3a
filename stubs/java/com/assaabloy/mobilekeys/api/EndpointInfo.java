// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

public class EndpointInfo {
    EndpointInfo() {
    }

    public String getMobileKeysAPIVersion() {
        return "stand-in";
    }
}
