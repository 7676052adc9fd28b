/*
 * Keeps one interstitial ad per activity in a reload cycle. loadAd builds a fresh InterstitialAd
 * with a logging listener, stores it in the field, and sends a child-directed, family-designed
 * request. When that ad is closed, its listener calls loadAd again, so the field always points at
 * the newest ad. Nothing here shows the ad.
 */
package com.telteza.sishupath.story.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    /**
     * Null until loadAd runs; requestAd dereferences it, so loadAd must be called first.
     */
    private InterstitialAd interstitialAd;
    private Activity activity;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new unloaded ad each call; the caller decides where to keep it.
     */
    public InterstitialAd createAd() {
        InterstitialAd i_ad = new InterstitialAd(activity);
        i_ad.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        i_ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdLoaded");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdFailed to Load");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAd Closed");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prepare the next ad once this one is closed
                InterstitialAdManager.this.loadAd();
            }
        });

        return i_ad;
    }

    /**
     * childDirected is fixed to true, so every request is tagged for child-directed treatment and
     * families.
     */
    public void requestAd() {
        boolean childDirected = true;
        AdRequest adRequest = new AdRequest.Builder().
                setRequestAgent("android_studio:ad_template").tagForChildDirectedTreatment(childDirected).
                setIsDesignedForFamilies(childDirected).build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * The order matters: the field must hold the new ad before requestAd loads into it.
     */
    public void loadAd() {
        interstitialAd = createAd();
        requestAd();
    }
}
