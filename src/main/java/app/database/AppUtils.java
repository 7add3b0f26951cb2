/*
 * Static helpers that activities call directly, with no state of their own. initialize restores
 * GlobalApplication.preferences when the process came back without it, and restartFromSplash
 * relaunches at SplashActivity in a new task. The rest wrap connectivity, toasts, view intents,
 * runtime permissions, a press animation and purchase setup. A favourite is also removed from the
 * remote store while a user is signed in.
 */
package app.database;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.billing.PurchaseHelper;
import app.listeners.PermissionCallback;
import callback.ButtonClickCallback;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.RemoteFavoritesStore;

/**
 * Static helpers the screens share: start-up checks, restart, network, toasts, links, permissions,
 * the click animation and the purchase helper.
 */
public class AppUtils {

    /**
     * Loads the process-wide preferences when the process was started without them; runs before a
     * screen reads SplashActivity.launchState.
     */
    public static void initialize() {
        // Loads only when preferences is missing and the application instance already exists;
        // otherwise the field is left as it is, which can still be null.
        if (GlobalApplication.preferences == null && GlobalApplication.getInstance() != null) {
            GlobalApplication.preferences = GlobalApplication.getInstance().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        }
    }

    /** Restarts the app at the splash screen in a fresh task; the caller then finishes. */
    public static void restartFromSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the old task, so Back from
        // the splash screen does not return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * True when a network is connected. When there is none and showMessage is set, the message (or
     * the default one when it is null) is shown as a toast.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage, String message) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showMessage) {
            // A null message falls back to the no_internet string.
            showToast(context, message != null ? message : context.getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
        return connected;
    }

    /** Shows a toast for the given Toast duration. */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** Opens the link in the app that handles it (usually the browser). */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** True from Android 13 (API 33) on, where media access has its own permissions. */
    public static boolean usesMediaPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isPermissionGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the user why access is needed after a refusal: the positive button asks again
     * (onPositive), the negative one gives up (onNegative).
     */
    public static void showPermissionDeniedDialog(Activity activity, final PermissionCallback callback) {
        // setCancelable(false) stops Back and outside taps from dismissing the dialog, so the user
        // has to press one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.shell_permission_title)
                .setMessage(R.string.permission_rationale_message)
                .setCancelable(false)
                .setPositiveButton(R.string.shell_permission_retry, (dialog, which) -> callback.onPositive())
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onNegative())
                .show();
    }

    /** Shrinks the view briefly and grows it back; onClickStart runs first, onClickEnd at the end. */
    public static void playClickAnimation(View view, final ButtonClickCallback callback) {
        callback.onClickStart();
        AnimatorSet set = new AnimatorSet();
        // Both axes scale from 1 to 0.9 and back to 1 together over 200 ms, so the view shrinks by
        // a tenth and returns.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.9f, 1f));
        set.setDuration(200);
        // onClickEnd waits for the end of the animation, so the action follows the visible press;
        // the end callback also fires if the animation is cancelled.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onClickEnd();
            }
        });
        set.start();
    }

    /** The purchase helper for this screen. */
    public static PurchaseHelper getPurchaseHelper(Activity activity) {
        // Each call builds a new helper bound to this activity; helpers share no state.
        return new PurchaseHelper(activity);
    }

    /** While a user is signed in, a removed favourite is removed from the remote copy too. */
    public static void onFavoriteRemoved(int wordId) {
        // getCurrentUser is non-null only while FirebaseAuthHelper reports a sign-in, so removals
        // made while signed out stay local.
        if (AuthManager.getCurrentUser() != null) {
            RemoteFavoritesStore.removeFavorite(wordId);
        }
    }
}
