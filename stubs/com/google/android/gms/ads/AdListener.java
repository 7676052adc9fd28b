// Stand-in for the ad SDK's AdListener, which is not served: the callbacks the callers override.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Loaded. */
    public void a() {
    }

    /** Opened. */
    public void b() {
    }

    /** Closed. */
    public void c() {
    }

    /** Left the application. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
