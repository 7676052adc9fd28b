/*
 * Builds an AdMob banner in code and attaches it to a caller-supplied RelativeLayout. The ad
 * request is tagged for child-directed treatment and family design according to the caller's flag.
 * The banner is positioned with one caller-chosen RelativeLayout rule and centered horizontally.
 * The attached listener only prints load failures, opens, closes and exits from the app.
 */
package com.telteza.sishupath.story.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAds {
    /**
     * relativePosition is passed straight to RelativeLayout.LayoutParams.addRule, so it must be a
     * rule constant such as ALIGN_PARENT_BOTTOM or ALIGN_PARENT_TOP.
     */
    public static void showBanner(Activity activity, RelativeLayout rl, int relativePosition, boolean childDirected) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(AdSize.BANNER);
        // These start as plain ViewGroup params; they become RelativeLayout params only once the
        // view is added to rl below.
        mAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AdRequest adRequest = new AdRequest.Builder().
                setRequestAgent("android_studio:ad_template").tagForChildDirectedTreatment(childDirected).
                setIsDesignedForFamilies(childDirected).build();
        // Both size and unit id were set just above, so the request is sent before the view joins
        // the layout.
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null)
            mAdView.loadAd(adRequest);
        // A failure while adding or positioning the banner is printed and not rethrown, and the
        // listener is still attached afterwards.
        try {
            rl.addView(mAdView);
            // Place the banner at the requested edge and center it horizontally
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
            params.addRule(relativePosition);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mAdView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // i is the AdMob error code reported for the failed load.
                    System.out.println("I am onAdFailedToLoad =====    " + i);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    System.out.println("I am onAdOpened ");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    System.out.println("I am onAdClosed ");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    System.out.println("I am onAdLeftApplication ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
