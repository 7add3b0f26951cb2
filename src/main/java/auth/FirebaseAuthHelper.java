/*
 * Reads and writes the user's account flags and counters in one private SharedPreferences file,
 * each value under its own key. Every getter falls back to false, 0 or 0L when its key has never
 * been written. Every setter saves with apply(), so a later read in the same process sees the new
 * value at once while the disk write finishes in the background.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's account state kept in the "myPref" preferences: signed-in state, premium, the launch and
 * click counters and the reward expiry. The sign-in service itself is not part of this build.
 */
public class FirebaseAuthHelper {

    /**
     * Changing PREFS or any key name leaves previously stored values unreachable, because the
     * getters then fall back to their defaults.
     */
    private static final String PREFS = "myPref";
    private static final String KEY_SIGNED_IN = "isSignedIn";
    private static final String KEY_PREMIUM = "ispremium";
    private static final String KEY_LAUNCH_COUNT = "launchCount";
    private static final String KEY_CLICK_COUNT = "clickCount";
    private static final String KEY_REWARD_EXPIRY = "rewardExpiryTime";

    /**
     * Looked up on every call instead of cached; the platform returns the same instance for a
     * given name within a process, so all methods here share one in-memory map.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True when the user is signed in. */
    public static boolean isSignedIn(Context context) {
        return prefs(context).getBoolean(KEY_SIGNED_IN, false);
    }

    /** Stores the signed-in state. */
    public static void setSignedIn(Context context, boolean signedIn) {
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, signedIn).apply();
    }

    /** True when the user has bought premium. */
    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean(KEY_PREMIUM, false);
    }

    /** Stores the premium state (set by a purchase). */
    public static void setPremium(Context context, boolean premium) {
        prefs(context).edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    /** How often the counted screen was opened since the last prompt. */
    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(Context context, int count) {
        // Stores the count exactly as passed, with no bounds check; this class does no counting
        // itself.
        prefs(context).edit().putInt(KEY_LAUNCH_COUNT, count).apply();
    }

    /** How many counted clicks were made since the last ad. */
    public static int getClickCount(Context context) {
        return prefs(context).getInt(KEY_CLICK_COUNT, 0);
    }

    public static void setClickCount(Context context, int count) {
        // Stores the count as passed; the getter returns 0 until this has been called once.
        prefs(context).edit().putInt(KEY_CLICK_COUNT, count).apply();
    }

    /** The time (epoch ms) until which a watched rewarded ad unlocks the content. */
    public static long getRewardExpiryTime(Context context) {
        // Returns 0 when no expiry was ever stored.
        return prefs(context).getLong(KEY_REWARD_EXPIRY, 0L);
    }

    public static void setRewardExpiryTime(Context context, long time) {
        // The caller supplies the absolute time; nothing here adds a duration to the current
        // clock.
        prefs(context).edit().putLong(KEY_REWARD_EXPIRY, time).apply();
    }
}
