// Stand-in for the ad SDK's AdRequest, which is not served: there is no ad server to send it to,
// so the builder's settings are accepted and dropped.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /** Test device. */
        public Builder c(String device) {
            return this;
        }

        /** Child-directed treatment. */
        public Builder b(boolean childDirected) {
            return this;
        }

        /** Designed for families. */
        public Builder a(boolean forFamilies) {
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
