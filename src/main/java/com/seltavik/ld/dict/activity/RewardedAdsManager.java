/*
 * Each checkAndShowRewardedAd call loads a fresh rewarded ad and shows it as soon as it arrives;
 * nothing is kept between calls. Earning the reward stores an expiry time through
 * FirebaseAuthHelper and reports true to the SearchCallback. A failed load shows a toast and
 * reports false.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.seltavik.ld.dict.R;

import app.database.AppUtils;
import auth.FirebaseAuthHelper;
import listeners.SearchCallback;

/**
 * Loads and shows a rewarded ad. A watched ad unlocks the locked terms for REWARD_DURATION_MS.
 */
public class RewardedAdsManager {

    /** How long a watched ad keeps the locked terms open. */
    static final long REWARD_DURATION_MS = 60L * 60L * 1000L;

    /** Loads a rewarded ad and shows it; the callback hears whether the reward was earned. */
    public void checkAndShowRewardedAd(final Activity activity, final SearchCallback callback) {
        RewardedAd.load(activity, activity.getString(R.string.shell_rewarded_unit_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // Only earning the reward calls the callback; if the user closes the ad
                        // without earning it, the callback is never called.
                        rewardedAd.show(activity, rewardItem -> {
                            // The expiry is now plus 60 × 60 × 1000 = 3,600,000 ms. A second
                            // reward restarts that span from the current time instead of adding to
                            // what was left.
                            FirebaseAuthHelper.setRewardExpiryTime(activity, System.currentTimeMillis() + REWARD_DURATION_MS);
                            callback.onRewardResult(true);
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppUtils.showToast(activity, activity.getString(R.string.shell_no_ad), Toast.LENGTH_SHORT);
                        callback.onRewardResult(false);
                    }
                });
    }
}
