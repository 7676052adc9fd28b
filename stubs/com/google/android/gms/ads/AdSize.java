// Stand-in for the ad SDK's AdSize, which is not served: the banner size the callers name.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard banner. */
    public static final AdSize a = new AdSize();
}
