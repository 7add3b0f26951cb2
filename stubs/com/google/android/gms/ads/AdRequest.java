/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had in this build. There is no
 * ad server: no ad ever loads, and every load reports a failure to its listener.
 */
package com.google.android.gms.ads;

/** One request for an ad. */
public class AdRequest {

    /** The error code the real SDK gives when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
