// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public class ApiConfiguration {
    final NfcParameters nfcParameters;

    private ApiConfiguration(NfcParameters nfcParameters) {
        this.nfcParameters = nfcParameters;
    }

    public static class Builder {
        private NfcParameters nfcParameters;

        public Builder() {
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setApplicationDescription(String applicationDescription) {
            return this;
        }

        public Builder setNfcParameters(NfcParameters nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        public ApiConfiguration build() {
            return new ApiConfiguration(nfcParameters);
        }
    }
}
