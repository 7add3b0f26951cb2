/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had in this build. There is no
 * ad server: no ad ever loads, and every load reports a failure to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view. It stays empty; loadAd reports the failure to the listener on the main thread. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts the failure, so a listener set right after this call still hears it. */
    public void loadAd(AdRequest adRequest) {
        final String unit = adUnitId;
        // Unlike the Google Mobile Ads SDK, which requests an ad and may call onAdLoaded, this
        // stub never loads one and always reports ERROR_CODE_NO_FILL.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                            "No ad for unit " + unit + " (" + adSize + "): no ad server in this build"));
                }
            }
        });
    }
}
