/*
 * Walks the dictionary's term screens with Robolectric over a fresh database seeded through
 * word(...).put(). It covers search with its free and locked results, the premium prompt,
 * contributions, the favourites list, term detail, sign-in from the drawer with the favourites
 * sync it starts, the people grid and the quotes list. Screens hand data on through intent extras,
 * so tests read the intent one screen started and build the next screen from it. After clicks or
 * text changes the main looper is idled wherever a screen posts work, and sync completion is read
 * from the static GlobalApplication.edubankSynced flag.
 */
package com.seltavik.ld.dict.activity;

import static app.database.DatabaseTestSupport.db;
import static app.database.DatabaseTestSupport.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.services.RemoteFavoritesStore;
import com.seltavik.ld.dict.services.SignInActivity;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.database.DatabaseTestSupport;
import app.database.LocalDataStore;
import auth.FirebaseAuthHelper;

@RunWith(RobolectricTestRunner.class)
public class TermsScreensTest {

    @Before
    public void setUp() {
        DatabaseTestSupport.freshDatabase();
        SplashActivity.launchState = 1;
        // The sync sets this static flag; resetting it keeps a sync that finished in an earlier
        // test from satisfying the wait in the sign-in test.
        GlobalApplication.edubankSynced = false;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned screen is shown with its lists
        // filled.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter updates apply, then lays the list out in a 480 by 2000
        // box. findViewHolderForAdapterPosition only finds rows that this layout created.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A hidden list counts as zero rows whatever its adapter still holds, which is how the
        // no-result state is checked.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    private static void clickDialogButton(int which) {
        // Takes the latest dialog as an AlertDialog, and the caller picks the button by its which
        // constant.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    /**
     * Taps the header of the screen's drawer, which opens the sign-in screen, confirms there or backs
     * out, and hands the result back to the screen.
     */
    private static void signInFromDrawer(Activity screen, int navigationId, boolean confirm) {
        ((NavigationView) screen.findViewById(navigationId)).getHeaderView(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The request code is checked as it stands.
        assertEquals(2145, request.requestCode);
        SignInActivity signIn = start(SignInActivity.class, request.intent);
        if (confirm) {
            ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0).performClick();
        } else {
            signIn.onBackPressed();
        }
        assertTrue(signIn.isFinishing());
        // Hands the sign-in screen's own result code and data back to the drawer screen, as the
        // system would when it finishes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }

    /** Three "am" terms: Ammeter locked, Ampere and Amplifier free; Volt free. */
    private static void putSearchTerms() {
        // Without free() the term is locked, so Ammeter needs premium.
        word(1, "Ammeter").meaning("Measures current").put();
        word(2, "Ampere").meaning("Unit of current").free().put();
        word(3, "Amplifier").meaning("Raises a signal").free().put();
        word(4, "Volt").meaning("Unit of potential").free().put();
    }

    @Test
    public void searchShowsMatchesNoResultAndClearAndOpensFreeTermAtItsPlace() {
        putSearchTerms();
        // A system night mode that is neither yes nor no still opens the screen.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class));
        // The night bits are cleared on the configuration before setup, so onCreate already sees
        // the unusual mode.
        controller.get().getResources().getConfiguration().uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        SearchActivity activity = controller.setup().get();
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());
        EditText input = activity.findViewById(R.id.searchInput);

        input.setText("am");
        // Three rows: every "am" term is listed, locked ones included, while Volt does not match.
        assertEquals(3, rows(activity, R.id.resultsList));
        assertEquals(View.GONE, activity.findViewById(R.id.noResultView).getVisibility());

        input.setText("xyz");
        // No match shows the no-result view and hides the list, so rows reports 0.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noResultView).getVisibility());
        assertEquals(0, rows(activity, R.id.resultsList));

        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noResultView).getVisibility());
        // Clearing also hides the clear button itself while the input is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.clearButton).getVisibility());

        // Without premium only the free results are paged: Amplifier is the second of [2, 3].
        input.setText("am");
        // Row 2 is Amplifier in the shown order 1, 2, 3; its index among the free ids becomes
        // termpos.
        row(activity.findViewById(R.id.resultsList), 2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList(2, 3), detail.getSerializableExtra("wordIds"));
        assertEquals(1, detail.getIntExtra("termpos", -1));
        assertEquals("Search Result", detail.getStringExtra("catname"));
        assertTrue(detail.getBooleanExtra("fromsearch", false));
    }

    @Test
    public void premiumUserPagesThroughEveryResult() {
        putSearchTerms();
        // With premium set the locked Ammeter is paged too, so row 0 opens ids 1, 2, 3 at position
        // 0.
        FirebaseAuthHelper.setPremium(RuntimeEnvironment.getApplication(), true);
        SearchActivity activity = start(SearchActivity.class, intent(SearchActivity.class));
        ((EditText) activity.findViewById(R.id.searchInput)).setText("am");

        row(activity.findViewById(R.id.resultsList), 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(1, 2, 3), detail.getSerializableExtra("wordIds"));
        assertEquals(0, detail.getIntExtra("termpos", -1));
    }

    @Test
    public void lockedTermAsksForPremiumWhichStaysUnpaidAndAdOpensNothing() {
        putSearchTerms();
        SearchActivity activity = start(SearchActivity.class, intent(SearchActivity.class));
        ((EditText) activity.findViewById(R.id.searchInput)).setText("am");
        RecyclerView list = activity.findViewById(R.id.resultsList);

        row(list, 0).performClick();
        // A locked term starts nothing and asks first; the positive button opens the premium
        // screen with its title passed as an extra.
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent premiumIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premiumIntent.getComponent().getClassName());
        assertEquals("Term Premium", premiumIntent.getStringExtra("title"));

        PremiumActivity premium = start(PremiumActivity.class, premiumIntent);
        assertEquals("Term Premium", text(premium.getWindow().getDecorView(), R.id.titleText));
        // Buying leaves premium unset, and the status text shows the offer again.
        premium.findViewById(R.id.buyButton).performClick();
        idle();
        assertFalse(FirebaseAuthHelper.isPremium(premium));
        assertEquals(premium.getString(R.string.terms_premium_offer), text(premium.getWindow().getDecorView(), R.id.statusText));

        row(list, 0).performClick();
        // The negative button is the ad choice; with no ad it only toasts and starts nothing.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.shell_no_ad), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contributeFromSearchStoresContributionForTypedWord() {
        SearchActivity activity = start(SearchActivity.class, intent(SearchActivity.class));
        ((EditText) activity.findViewById(R.id.searchInput)).setText("Ohmmeter");
        activity.findViewById(R.id.contributeButton).performClick();
        Intent contribute = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContributeActivity.class.getName(), contribute.getComponent().getClassName());

        ContributeActivity screen = start(ContributeActivity.class, contribute);
        ((EditText) screen.findViewById(R.id.contributionInput)).setText("Measures resistance");
        screen.findViewById(R.id.submitButton).performClick();

        // The typed word lands in the category column and the entered text in post_details.
        Cursor cursor = db().rawQuery("select category, post_details from firebase_contribution", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Ohmmeter", cursor.getString(0));
        assertEquals("Measures resistance", cursor.getString(1));
        cursor.close();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void favouritesListDeleteOpenAndClose() {
        putSearchTerms();
        // Favourites 2 and 4 are stored through insertCatWord with 0 as its first argument.
        LocalDataStore.getInstance().insertCatWord(0, 2);
        LocalDataStore.getInstance().insertCatWord(0, 4);
        FavoritesActivity activity = start(FavoritesActivity.class, intent(FavoritesActivity.class));
        RecyclerView list = activity.findViewById(R.id.favoritesList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ampere", text(row(list, 0), R.id.termText));

        row(list, 1).performClick();
        // The list opens the detail for a result, passing every favourite id in list order
        // together with the tapped position.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(2, 4), detail.getSerializableExtra("wordIds"));
        assertEquals(1, detail.getIntExtra("termpos", -1));

        row(list, 0).findViewById(R.id.deleteButton).performClick();
        assertEquals("Delete Ampere?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Confirming removes the row, and the screen stays while a favourite remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        row(list, 0).findViewById(R.id.deleteButton).performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(LocalDataStore.getInstance().getDistinctWordIds().isEmpty());
        // Deleting the last favourite empties the store, finishes the screen and toasts
        // no_favorites.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.no_favorites), ShadowToast.getTextOfLatestToast());

        // With nothing stored, the screen finishes during create itself.
        FavoritesActivity empty = Robolectric.buildActivity(FavoritesActivity.class).create().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void termDetailShowsTermAndTogglesFavourite() {
        putSearchTerms();
        Intent intent = intent(TermsDetailActivity.class)
                .putExtra("wordIds", new ArrayList<>(Arrays.asList(3, 4))).putExtra("termpos", 1);
        TermsDetailActivity activity = start(TermsDetailActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        assertEquals("Volt", text(root, R.id.termText));
        assertEquals("Unit of potential", text(root, R.id.meaningText));

        CheckBox favourite = activity.findViewById(R.id.favouriteToggle);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        // Ticking stores the shown id as a favourite, and unticking deletes it.
        assertEquals(Arrays.asList(4), LocalDataStore.getInstance().getDistinctWordIds());
        favourite.performClick();
        assertTrue(LocalDataStore.getInstance().getDistinctWordIds().isEmpty());
    }

    @Test
    public void signingInFromTheDrawerSendsFavouritesMarksThemSyncedAndReloads() throws Exception {
        putSearchTerms();
        LocalDataStore.getInstance().insertCatWord(0, 2);
        FavoritesActivity activity = start(FavoritesActivity.class, intent(FavoritesActivity.class));
        // Opening the screen while signed out starts no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        signInFromDrawer(activity, R.id.navigationView, true);
        assertTrue(FirebaseAuthHelper.isSignedIn(activity));
        assertEquals("Signed in", text(activity.getWindow().getDecorView(), R.id.shell_nav_header_status));
        // Once signed in, the header opens nothing.
        ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Sign-in started the sync service, and its intent is used below to build the service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncEdubankWithFirebaseService.class.getName(), service.getComponent().getClassName());

        // A favourite that arrives while the sync runs shows once the list reloads.
        LocalDataStore.getInstance().insertCatWord(0, 3);
        // startCommand launches the sync; the loop polls the flag it sets up to 1000 times at 10
        // ms, about 10 s, and the asserts then report a timeout as a failure.
        Robolectric.buildService(SyncEdubankWithFirebaseService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 1000 && !GlobalApplication.edubankSynced; i++) {
            Thread.sleep(10);
        }
        // Runs main-thread work the finished sync posted, such as the list reload and hiding the
        // loader.
        idle();
        assertTrue(GlobalApplication.edubankSynced);
        assertTrue(RemoteFavoritesStore.getFavorites().contains(2));
        // Both the favourite present at sign-in and the one added during the sync end up marked
        // synced.
        assertTrue(LocalDataStore.getInstance().getUnsyncedWordIds().isEmpty());
        // After the reload the list has two rows, Ampere and Amplifier.
        assertEquals(2, rows(activity, R.id.favoritesList));
        assertEquals(View.GONE, activity.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void signedOutFavouritesStartNoSync() {
        putSearchTerms();
        LocalDataStore.getInstance().insertCatWord(0, 2);
        FavoritesActivity activity = start(FavoritesActivity.class, intent(FavoritesActivity.class));
        // Backing out of the sign-in screen keeps the user signed out.
        signInFromDrawer(activity, R.id.navigationView, false);
        assertFalse(FirebaseAuthHelper.isSignedIn(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(View.GONE, activity.findViewById(R.id.loaderLayout).getVisibility());
        // The favourite stays unsynced because no sync ran.
        assertEquals(Arrays.asList(2), LocalDataStore.getInstance().getUnsyncedWordIds());
    }

    @Test
    public void signedInFavouriteTickedOnDetailAndDeletedOnFavouritesChangeTheRemoteCopy() {
        putSearchTerms();
        LocalDataStore.getInstance().insertCatWord(0, 2);
        // Signs in once, and the screens built afterwards see the signed-in state.
        signInFromDrawer(start(FavoritesActivity.class, intent(FavoritesActivity.class)), R.id.navigationView, true);

        TermsDetailActivity detail = start(TermsDetailActivity.class, intent(TermsDetailActivity.class)
                .putExtra("wordIds", new ArrayList<>(Arrays.asList(4))).putExtra("termpos", 0));
        detail.findViewById(R.id.favouriteToggle).performClick();
        assertTrue(RemoteFavoritesStore.getFavorites().contains(4));
        // While signed in, the tick writes to the remote copy directly, so 4 is never left
        // unsynced.
        assertFalse(LocalDataStore.getInstance().getUnsyncedWordIds().contains(4));

        FavoritesActivity activity = start(FavoritesActivity.class, intent(FavoritesActivity.class));
        RecyclerView list = activity.findViewById(R.id.favoritesList);
        // Rows follow the stored order, 2 then 4, so Volt is row 1.
        assertEquals("Volt", text(row(list, 1), R.id.termText));
        row(list, 1).findViewById(R.id.deleteButton).performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Deleting while signed in removes the id from the remote copy too.
        assertFalse(RemoteFavoritesStore.getFavorites().contains(4));
    }

    @Test
    public void peopleGridFiltersAndOpensDetailWithItsIdsAndPosition() {
        word(10, "Faraday").meaning("Physicist").dataSet("People").put();
        word(11, "Maxwell").meaning("Physicist").dataSet("People").put();
        word(12, "Tesla").meaning("Inventor").dataSet("People").put();
        // Mars belongs to another data set, so the People grid shows only three.
        word(13, "Mars").dataSet("Planets").put();
        PeopleGridActivity activity = start(PeopleGridActivity.class,
                intent(PeopleGridActivity.class).putExtra("topics_list_title", "People"));
        assertEquals(3, rows(activity, R.id.gridView));

        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("ma");
        // Filtering by "ma" leaves only Maxwell, because neither Faraday nor Tesla contains it.
        assertEquals(1, rows(activity, R.id.gridView));
        input.setText("zz");
        assertEquals(0, rows(activity, R.id.gridView));
        input.setText("ma");

        row(activity.findViewById(R.id.gridView), 0).performClick();
        // Moves the clock a second on before reading the started activity, giving a delayed start
        // time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The grid passes its filtered ids under usp_ keys, not wordIds; the detail screen reads
        // those and titles itself People Details.
        assertEquals(Arrays.asList(11), detail.getIntegerArrayListExtra("usp_detail_term_ids"));
        assertEquals(0, detail.getIntExtra("usp_detail_term_pos", -1));

        TermsDetailActivity screen = start(TermsDetailActivity.class, detail);
        assertEquals("Maxwell", text(screen.getWindow().getDecorView(), R.id.termText));
        assertEquals("People Details", text(screen.getWindow().getDecorView(), R.id.titleText));
    }

    @Test
    public void quotesFromTheDrawerListTheQuotesCategoryOrEveryQuoteWithoutCategories() {
        // AsyncTask work runs inline on the calling thread, so quote loads finish before the
        // asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        word(20, null).quote("Be bold", "Anon").put();
        word(21, null).quote("Know thyself", "Socrates").put();
        // The quotes list is reached through the home drawer's menu item, and the intent it starts
        // is reused below.
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        ((NavigationView) home.findViewById(R.id.shell_home_navigation)).getMenu()
                .performIdentifierAction(R.id.shell_nav_quotes, 0);
        Intent quotes = shadowOf(home).getNextStartedActivity();

        QuotesListActivity activity = start(QuotesListActivity.class, quotes);
        idle();
        assertEquals("Quotes", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.quotesList);
        // When no quote has a category, every quote is listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Socrates", text(row(list, 1), R.id.authorText));

        // Once quotes have categories, only the Quotes category's are listed.
        word(22, null).quote("Love all, trust a few", "Shakespeare").category("Quotes", "Love").put();
        word(23, null).quote("Stay hungry", "Jobs").category("Life", "Work").put();
        // The same drawer intent now lists only the Quotes category, leaving out the earlier
        // uncategorised quotes and the Life/Work one.
        activity = start(QuotesListActivity.class, quotes);
        idle();
        list = activity.findViewById(R.id.quotesList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shakespeare", text(row(list, 0), R.id.authorText));
    }

    @Test
    public void quotesListFiltersByQuoteOrAuthorAndClearRestores() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        word(20, null).quote("Be bold", "Anon").category("Life", "Courage").put();
        word(21, null).quote("Love all, trust a few", "Shakespeare").category("Life", "Courage").put();
        word(22, null).quote("Know thyself", "Socrates").category("Life", "Wisdom").put();
        ActivityController<QuotesListActivity> controller = Robolectric.buildActivity(QuotesListActivity.class,
                intent(QuotesListActivity.class).putExtra("catname", "Life").putExtra("subcatname", "Courage")).setup();
        QuotesListActivity activity = controller.get();
        idle();
        RecyclerView list = activity.findViewById(R.id.quotesList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Shakespeare", text(row(list, 1), R.id.authorText));

        EditText input = activity.findViewById(R.id.searchInput);
        // The filter matches quote text, and it also matches authors regardless of case, as "anon"
        // finds Anon.
        input.setText("trust");
        assertEquals("Love all, trust a few", text(row(activity.findViewById(R.id.quotesList), 0), R.id.quoteText));
        input.setText("anon");
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.quotesList)).getAdapter().getItemCount());
        input.setText("zz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());

        // Emptying the input restores both quotes and hides the empty view once the looper has
        // run.
        input.setText("");
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.quotesList)).getAdapter().getItemCount());

        // Recreated with search text, the text comes back before the quotes are loaded again.
        ArrayList<Runnable> loads = new ArrayList<>();
        // Loads are now collected instead of run, so the recreated screen restores "trust" before
        // any load happens.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        input.setText("trust");
        activity = controller.recreate().get();
        // Running the held loads fills the recreated list, which then holds both Courage quotes.
        loads.forEach(Runnable::run);
        idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.quotesList)).getAdapter().getItemCount());
    }
}
