/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had in this build. There is no
 * ad server: no ad ever loads, and every load reports a failure to its listener.
 */
package com.google.android.gms.ads;

/** Told when the user watched a rewarded ad to its end. */
public interface OnUserEarnedRewardListener {
    /**
     * In the real SDK this parameter is a RewardItem, not Object.
     */
    void onUserEarnedReward(Object rewardItem);
}
