/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had in this build. There is no
 * ad server: no ad ever loads, and every load reports a failure to its listener.
 */
package com.google.android.gms.ads;

/** Told whether a banner loaded. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
