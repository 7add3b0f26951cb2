/*
 * Drives the app shell under Robolectric. The splash starts home and finishes itself. A screen
 * built without the splash finishes and restarts through it on a cleared task. Back on home opens
 * AppExitActivity for a result, and home finishes only when that result says Yes. The home list
 * and the navigation drawer each start their screen with the expected extras. Robolectric does not
 * start activities, so each test reads the intent that was asked for and builds the next activity
 * from it.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.resids.StringIds;

/**
 * The app shell: start through the splash, restart without it, leaving from home, and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Before
    public void setUp() {
        // Static state outlives single tests. With 0, a directly built HomeActivity restarts
        // through the splash, so the value is reset before every test.
        SplashActivity.launchState = 0;
    }

    /** Starts the app at the splash and returns the home screen it opens. */
    private HomeActivity startApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash's started intent is passed on unchanged, so home gets the extras the splash
        // put on it.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void launcherOpensHomeWhoseThreeEntriesOpenTheirScreens() {
        HomeActivity home = startApp();
        ListView menu = home.findViewById(R.id.shell_home_menu);
        assertEquals(3, menu.getAdapter().getCount());
        // The first two entries open the same names screen and differ only by the "pagename"
        // extra, which equals the entry's text.
        Class<?>[] screens = {SelectNewsNameActivity.class, SelectNewsNameActivity.class, PictorialsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            // Lets work the click posted to the main looper run before the started intent is read.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(menu.getAdapter().getItem(i), next.getStringExtra("pagename"));
        }
    }

    @Test
    public void screenStartedWithoutTheSplashRestartsThroughIt() {
        // Only create runs, which is enough for the restart check to finish the screen.
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // A nonzero masked value shows that CLEAR_TASK is set, so the restart does not stack on
        // the old task.
        assertNotEquals(0, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Presses Back on home, answers the exit dialog with the button and hands its result back. */
    private void answerExitDialog(HomeActivity home, int buttonId) {
        home.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        // The dialog is built from the very intent home asked to start, so it sees the same
        // extras.
        AppExitActivity dialog = Robolectric.buildActivity(AppExitActivity.class, exit.intent).setup().get();
        ((Button) dialog.findViewById(buttonId)).performClick();
        assertTrue(dialog.isFinishing());
        // Robolectric does not route results between activities on its own, so the dialog's code
        // and intent are handed to home's result callback here.
        shadowOf(home).receiveResult(exit.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void backOnHomeAsksAndLeavesOnlyOnYes() {
        HomeActivity home = startApp();
        // No comes first: home must stay open, and the same home then takes a second Back.
        answerExitDialog(home, StringIds.dialogNoButton);
        assertFalse(home.isFinishing());
        answerExitDialog(home, StringIds.dialogYesButton);
        assertTrue(home.isFinishing());
        // Yes also clears the global running flag, not just home.
        assertFalse(GlobalApplication.isAppRunning);
    }

    @Test
    public void drawerOpensEachScreenItLists() {
        HomeActivity home = startApp();
        NavigationView drawer = home.findViewById(R.id.shell_home_navigation);
        // Each row holds the menu id, the screen it must open and the expected "title" extra. A
        // null title means the intent carries no "title" extra, since getStringExtra then returns
        // null.
        Object[][] entries = {
                {R.id.shell_nav_ohm_law, OhmLawCalActivity.class, "Ohm's Law"},
                {R.id.shell_nav_power_factor, PowerFactorCal.class, "Power Factor"},
                {R.id.shell_nav_cable_size, CableSizeCal.class, "Cable Size"},
                {R.id.shell_nav_bernoulli, BernoulliTheoremCalActivity.class, "Bernoulli Theorem"},
                {R.id.shell_nav_resistance, ResistanceColorCodeCalActivity.class, "Resistance Color Code"},
                {R.id.shell_nav_events, EventsForAllActivity.class, null},
                {R.id.shell_nav_quotes, QuotesListActivity.class, null},
                {R.id.shell_nav_people, PeopleGridActivity.class, null},
                {R.id.shell_nav_search, SearchActivity.class, null},
                {R.id.shell_nav_favorites, FavoritesActivity.class, null},
                {R.id.shell_nav_contact, ContactUsOptionsActivity.class, null},
        };
        // Equal sizes mean no drawer item goes untested.
        assertEquals(entries.length, drawer.getMenu().size());
        for (Object[] entry : entries) {
            // performIdentifierAction returns true only when the item was found and handled.
            assertTrue(drawer.getMenu().performIdentifierAction((Integer) entry[0], 0));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals(entry[2], next.getStringExtra("title"));
        }
    }
}
