/*
 * Runs the app's launch path under Robolectric, as a device does when its icon is tapped. launch
 * asks the package manager for the launcher intent, starts that activity through start, and keeps
 * starting whatever activity the current screen launched, up to ten hops. After the main looper
 * drains, printTexts walks the last screen's view tree and prints each visible, non-empty text.
 * The test requires that last screen to be HomeActivity.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: launches the manifest's launcher activity, follows the screens it starts, and
 * prints the screen it lands on with its visible texts. Run it with
 * mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", intent);
        Activity screen = start(intent);
        // Ten hops bound the walk, so screens that keep starting one another cannot loop forever;
        // the loop ends early once a screen starts nothing.
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = start(next);
        }
        // Runs work posted to the main thread, so the printed texts are the ones the screen shows
        // after it settles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        assertEquals(HomeActivity.class, screen.getClass());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its layout exists before
        // the next hop is read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
