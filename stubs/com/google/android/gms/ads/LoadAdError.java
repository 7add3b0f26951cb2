/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had in this build. There is no
 * ad server: no ad ever loads, and every load reports a failure to its listener.
 */
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
