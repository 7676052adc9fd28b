// Stand-in for the ad SDK's AdRequest, which is not served: there is no ad server to send it to,
// so the builder's settings are accepted and dropped.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
