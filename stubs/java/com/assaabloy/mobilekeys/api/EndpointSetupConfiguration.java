// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

public class EndpointSetupConfiguration {
    private EndpointSetupConfiguration() {
    }

    public static class Builder {
        public Builder() {
        }

        public EndpointSetupConfiguration build() {
            return new EndpointSetupConfiguration();
        }
    }
}
