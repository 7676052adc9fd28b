// Stand-in for the ad SDK's AdSize, which is not served: the banner size the callers name.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
}
