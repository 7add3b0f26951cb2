/*
 * A lazily created process-wide instance writes each screen or event as an info line under the
 * AnalyticsTracker tag, prefixed with the package name.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records screens and events. No analytics service can be had in this build, so each record goes to
 * the Android log; nothing here throws.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static AnalyticsTracker instance;

    private final String packageName;

    private AnalyticsTracker(Context context) {
        // Only the package name is kept, not the Context, so the singleton holds no reference to
        // an activity.
        this.packageName = context.getPackageName();
    }

    /**
     * Synchronized so concurrent first calls build one instance; the context of the first call
     * supplies the package name.
     */
    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    /** Records that a screen was shown. */
    public void trackScreen(String screenName) {
        Log.i(TAG, packageName + " screen: " + screenName);
    }

    /** Records a named event. */
    public void trackEvent(String eventName) {
        Log.i(TAG, packageName + " event: " + eventName);
    }

    /** Records an event by category, action and label. */
    public void logEvent(String category, String action, String label) {
        Log.i(TAG, packageName + " event: " + category + " / " + action + " / " + label);
    }
}
