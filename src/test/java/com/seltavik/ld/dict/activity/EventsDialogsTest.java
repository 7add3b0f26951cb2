/*
 * Covers the events browser, the contact screen, the exit dialog with its ad container, the news
 * web page and the call feature entry point. Each activity is built and resumed with its intent,
 * then the main looper is drained. Events come from words linked into category 2 through
 * DatabaseTestSupport and LocalDataStore. The pager is measured and laid out by hand so it binds a
 * page that can be read. Started intents, results, toasts and dialogs are read back from
 * Robolectric shadows.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import app.database.DatabaseTestSupport;
import app.database.LocalDataStore;

import com.google.android.gms.ads.AdView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormatSymbols;

@RunWith(RobolectricTestRunner.class)
public class EventsDialogsTest {

    /**
     * Only words linked to this category count as events on the events screen.
     */
    private static final int TIMELINE_CATEGORY = 2;

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains what setup posted, such as adapter loads, before the test reads views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void timelineEvent(int id, String date, String event) {
        // The word's text holds the date line and its meaning holds the event text. Both appear on
        // the page, separated by a blank line.
        DatabaseTestSupport.word(id, date).meaning(event).put();
        LocalDataStore.getInstance().insertCatWord(TIMELINE_CATEGORY, id);
    }

    private static String pageText(ViewPager2 pager) {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // An unattached view has no size, so a fixed 480x800 measure and layout is needed before
        // any page is bound. The first bound page's text is returned, or null when the adapter is
        // empty.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        return pages.getChildCount() == 0 ? null : ((TextView) pages.getChildAt(0)).getText().toString();
    }

    private static int imageRes(ImageButton button) {
        // Compares icons by the resource id the drawable was made from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eventsShowTheMonthAndStepBetweenJanuaryAndDecember() {
        DatabaseTestSupport.freshDatabase();
        timelineEvent(1, "July 4, 1776", "Independence declared");
        timelineEvent(2, "January 1, 1801", "Union formed");
        timelineEvent(3, "June 6, 1944", "Landings");
        // A July word outside the Timeline category is no event.
        DatabaseTestSupport.word(4, "July 20, 1969").meaning("Moon landing").put();

        EventsForAllActivity activity = start(EventsForAllActivity.class,
                new Intent(app(), EventsForAllActivity.class).putExtra("month", 7));
        assertEquals("Events", activity.getSupportActionBar().getTitle().toString());
        String[] months = new DateFormatSymbols().getMonths();
        TextView title = activity.findViewById(R.id.monthTitle);
        ViewPager2 pager = activity.findViewById(R.id.eventsPager);
        ImageButton previous = activity.findViewById(R.id.previousButton);
        ImageButton next = activity.findViewById(R.id.nextButton);

        assertEquals(months[6], title.getText().toString());
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("July 4, 1776\n\nIndependence declared", pageText(pager));

        // One step back from July shows June, index 5.
        previous.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(months[5], title.getText().toString());
        assertEquals("June 6, 1944\n\nLandings", pageText(pager));

        // Five more steps from June (5 − 5 = 0) reach January. Previous then disables and takes
        // its disabled icon.
        for (int i = 0; i < 5; i++) previous.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(months[0], title.getText().toString());
        assertEquals("January 1, 1801\n\nUnion formed", pageText(pager));
        assertFalse(previous.isEnabled());
        assertEquals(R.drawable.previous_disabled, imageRes(previous));
        assertTrue(next.isEnabled());
        assertEquals(R.drawable.next, imageRes(next));

        // Eleven steps forward from January (0 + 11) reach December. No events fall in December,
        // so the adapter is empty. Next disables and previous enables again.
        for (int i = 0; i < 11; i++) next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(months[11], title.getText().toString());
        assertEquals(0, pager.getAdapter().getItemCount());
        assertFalse(next.isEnabled());
        assertEquals(R.drawable.next_disabled, imageRes(next));
        assertTrue(previous.isEnabled());
        assertEquals(R.drawable.previous, imageRes(previous));
    }

    @Test
    public void eventsStartAtTheCurrentMonthWithoutExtra() {
        DatabaseTestSupport.freshDatabase();
        EventsForAllActivity activity = start(EventsForAllActivity.class,
                new Intent(app(), EventsForAllActivity.class));
        // With no "month" extra, the screen opens at Calendar's current zero-based month.
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        assertEquals(new DateFormatSymbols().getMonths()[month],
                ((TextView) activity.findViewById(R.id.monthTitle)).getText().toString());
    }

    @Test
    public void contactUsEmailSocialPagesAndClose() {
        ContactUsOptionsActivity activity = start(ContactUsOptionsActivity.class,
                new Intent(app(), ContactUsOptionsActivity.class));

        activity.findViewById(R.id.emailButton).performClick();
        // The email is wrapped in a chooser, so the mail intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is the prefix and suffix strings joined by one space.
        assertEquals(activity.getString(R.string.email_subject_prefix) + " "
                + activity.getString(R.string.email_subject_suffix), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The two arrays run in parallel: each social button opens the matching page with
        // ACTION_VIEW.
        int[] buttons = {R.id.facebookButton, R.id.twitterButton, R.id.instagramButton, R.id.tumblrButton};
        String[] pages = {"https://www.facebook.com/example-app/", "https://twitter.com/example_app",
                "https://www.instagram.com/example_app/?hl=en", "https://example-app.tumblr.com/"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }

        // Without a network the email button only says so.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.emailButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static AppExitActivity exitDialog() {
        return start(AppExitActivity.class, new Intent(app(), AppExitActivity.class));
    }

    @Test
    public void exitDialogAnswersWithTheChoiceAndIgnoresBack() {
        // Set first so that clearing it on Yes can be seen.
        GlobalApplication.isAppRunning = true;
        AppExitActivity activity = exitDialog();
        assertEquals("Exit", ((TextView) activity.findViewById(R.id.dialogTitle)).getText().toString());
        // Back is ignored: the dialog stays open until a button is pressed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.dialogYesButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default false means a true result proves that the extra is present and set.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("is_to_app_exit", false));
        assertFalse(GlobalApplication.isAppRunning);

        activity = exitDialog();
        activity.findViewById(R.id.dialogNoButton).performClick();
        assertTrue(activity.isFinishing());
        // No also returns RESULT_OK, so the answer lies only in the extra. The default true means
        // the false result proves the extra was written as false.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("is_to_app_exit", true));
    }

    @Test
    public void exitDialogAdContainerHoldsAnAdUnlessPremium() {
        // The first dialog runs without the premium flag and holds an AdView.
        LinearLayout container = exitDialog().findViewById(R.id.adContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The stand-in never has an ad: the failure collapses the container.
        assertEquals(0, container.getLayoutParams().height);

        // Saving with commit writes synchronously, so the next dialog reads the premium flag. It
        // then adds no ad, and the container stays at zero height.
        app().getSharedPreferences("myPref", 0).edit().putBoolean("ispremium", true).commit();
        container = exitDialog().findViewById(R.id.adContainer);
        assertEquals(0, container.getChildCount());
        assertEquals(0, container.getLayoutParams().height);
    }

    @Test
    public void newsPageLoadsTheUrlWithALoadingDialogUntilFinished() throws Exception {
        String url = "https://news.example/story";
        NewsDetailWebViewActivity activity = start(NewsDetailWebViewActivity.class,
                new Intent(app(), NewsDetailWebViewActivity.class).putExtra("url", url));
        // Other apps may start it.
        assertTrue(app().getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The latest dialog is the loading dialog shown while the page loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The WebView loads nothing under Robolectric, so the client's callbacks are called
        // directly. A finished page hides the loading dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(loading.isShowing());

        // The toast repeats the description after a fixed prefix. The code −2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", url);
        assertEquals("Oh no! host lookup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callFeatureOpensTheBreakingNewsNamesAndFinishes() throws Exception {
        // Only create runs, because the activity hands off at once and finishes.
        CallFeatureActivity activity = Robolectric.buildActivity(CallFeatureActivity.class).create().get();
        assertTrue(app().getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
        Intent names = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectNewsNameActivity.class.getName(), names.getComponent().getClassName());
        // This entry point opens the names list with "toc" as its page name.
        assertEquals("toc", names.getStringExtra("pagename"));
        assertTrue(activity.isFinishing());
    }
}
