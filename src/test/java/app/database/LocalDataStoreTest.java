/*
 * Checks LocalDataStore and WordRepository against a real SQLite file under Robolectric. setUp
 * recreates the database through DatabaseTestSupport before every test, so each test starts from
 * the app's first-start contents, with Quotes at category id 1 and the first inserted category at
 * id 3. Tests put words rows with the word builder and call store methods. Results are checked
 * through the store's own getters or with count, which runs a one-number query on the store's
 * handle.
 */
package app.database;

import static app.database.DatabaseTestSupport.db;
import static app.database.DatabaseTestSupport.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.seltavik.ld.dict.archit.GlobalApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.InAppPurchase;
import model.CategoryGroup;
import model.Contribution;
import model.CrossApp;
import model.InstaNews;
import model.PrData;
import model.ScoreCard;
import model.TermItem;

@RunWith(RobolectricTestRunner.class)
public class LocalDataStoreTest {

    private LocalDataStore store;

    @Before
    public void setUp() {
        DatabaseTestSupport.freshDatabase();
        store = LocalDataStore.getInstance();
    }

    private static int count(String sql) {
        Cursor cursor = db().rawQuery(sql, null);
        // Assumes the query returns a row; every use here is a count(*), which always does.
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    private static List<String> terms(ArrayList items) {
        List<String> names = new ArrayList<>();
        // Items come back in a raw ArrayList, so each is cast to TermItem.
        for (Object item : items) names.add(((TermItem) item).getTerm());
        return names;
    }

    @Test
    public void firstStartBuildsSchemaAndTablesAndSecondStartKeepsData() {
        for (String table : new String[]{"Category", "CatWords", "InstaNews", "InstaNews_Images",
                "InstaNews_Videos", "PRData", "words", "QuizType", "ScoreCard", "CategorySelected",
                "cross_app", "cross_app_used", "firebase_contribution", "inapp_detail"}) {
            // The table name is the failure message, so a missing table is named.
            assertTrue(table, store.tableExists(table));
        }
        assertTrue(store.hasColumn("CatWords", "is_sync"));
        // The first-start bootstrap gives Quotes the id 1.
        assertEquals(1, store.getQuotesCategoryId());
        store.insertPr("Launch");
        store.insertCategory("Mine", "Mine");

        // Closes the handles and runs the bootstrap again on the same file, as a second app start
        // would.
        DatabaseTestSupport.restart();

        LocalDataStore again = LocalDataStore.getInstance();
        assertEquals(Arrays.asList("Launch"), again.getPrNames());
        // Mine took id 3, so a second start that kept the rows hands out 4 next.
        assertEquals(4, again.getNextCategoryId());
        assertTrue(again.hasColumn("CatWords", "is_sync"));
    }

    @Test
    public void newsAndPrRowsAreWrittenRenamedAndDeleted() {
        store.insertInstaNews("Storm", "2024-01-02 | 10:00:00");
        store.insertInstaNews("Flood", "2024-01-03 | 11:00:00");
        // The apostrophe in the new name must survive the rename and the lookups that follow; the
        // list keeps insertion order.
        store.updateInstaNewsName("Storm", "Storm's end");
        assertEquals(Arrays.asList("Storm's end", "Flood"), store.getInstaNewsNames());
        int id = store.getInstaNewsId("Storm's end");
        store.updateInstaNews(id, "Heading", "2024-01-04 | 12:00:00", "Body text");
        InstaNews news = store.getInstaNews(id);
        assertEquals("Heading", news.getHeading());
        assertEquals("Body text", news.getDescription());
        assertEquals("2024-01-04 | 12:00:00", news.getLastSavedOn());
        store.insertInstaNewsImage("/a.jpg", id);
        store.insertInstaNewsImage("/b.jpg", id);
        store.insertInstaNewsVideo("/c.mp4", id);
        store.deleteInstaNewsImage("/a.jpg", id);
        assertEquals(Arrays.asList("/b.jpg"), store.getInstaNewsImages(id));
        assertEquals(Arrays.asList("/c.mp4"), store.getInstaNewsVideos(id));
        // Deleting the news row also removes its image and video rows, as the two empty lists
        // below require.
        store.deleteInstaNews(id);
        assertEquals(Arrays.asList("Flood"), store.getInstaNewsNames());
        assertTrue(store.getInstaNewsImages(id).isEmpty());
        assertTrue(store.getInstaNewsVideos(id).isEmpty());

        store.insertPr("Release");
        store.updatePrName("Release", "Q1 release");
        int prId = store.getPrId("Q1 release");
        store.updatePrData(prId, "Headline", "Summary", "5 Mar 2024", "Body", "About us");
        PrData pr = store.getPrData(prId);
        // Pins which getter returns each argument of updatePrData: the first text from getDetail,
        // the second from getTitle, the fourth from getLink and the fifth from getSource.
        assertEquals("Headline", pr.getDetail());
        assertEquals("Summary", pr.getTitle());
        assertEquals("5 Mar 2024", pr.getDate());
        assertEquals("Body", pr.getLink());
        assertEquals("About us", pr.getSource());
        store.deletePr("Q1 release");
        assertTrue(store.getPrNames().isEmpty());
    }

    @Test
    public void categoriesFavouritesQuotesAndTimelineLists() {
        word(10, "Ampere").put();
        word(11, "Volt").put();
        word(12, null).quote("Be bold", "Anon").put();
        store.insertCategory("Mine", "Mine");
        // insertCatWords takes no category id; the words land in Mine, the category inserted just
        // before, which has id 3.
        store.insertCatWords(new ArrayList<>(Arrays.asList(10, 11)));
        store.insertCatWord(store.getQuotesCategoryId(), 12);

        // Two groups come back, Mine first and Quotes second.
        ArrayList groups = store.getCategoriesWithWords();
        assertEquals(2, groups.size());
        assertEquals("Mine", ((CategoryGroup) groups.get(0)).getCategoryName());
        assertEquals("Quotes", ((CategoryGroup) groups.get(1)).getCategoryName());
        assertEquals(Arrays.asList("Ampere", "Volt"), terms(store.getWordsForCategory(3)));
        assertEquals(Arrays.asList(12), store.getWordIdsForQuotes());
        // No category here feeds the timeline list, so it is empty.
        assertTrue(store.getWordIdsForTimeline().isEmpty());
        // Word ids across all categories, each once, in ascending order.
        assertEquals(Arrays.asList(10, 11, 12), store.getDistinctWordIds());

        store.deleteCatWord(11);
        assertEquals(Arrays.asList("Ampere"), terms(store.getWordsForCategory(3)));
        // Deleting category 3 also drops its remaining word 10, leaving only 12 among the distinct
        // ids.
        store.deleteCategory(3);
        assertEquals(1, store.getCategoriesWithWords().size());
        assertEquals(Arrays.asList(12), store.getDistinctWordIds());
    }

    @Test
    public void scoresKeepTheFiveNewestOldestFirst() {
        for (int i = 1; i <= 7; i++) {
            // The last argument is the quiz type, and the row ids run 1 to 7; the "other" row has
            // quiz type 2 and id 8.
            store.insertScoreCard("day" + i, 1, 0, 0, 0, i, 10, 1.0, i * 10.0, 1);
        }
        store.insertScoreCard("other", 1, 0, 0, 0, 1, 10, 1.0, 10.0, 2);
        ArrayList recent = store.getRecentScores(1);
        List<Integer> ids = new ArrayList<>();
        for (Object score : recent) ids.add(((ScoreCard) score).getId());
        // The five newest rows of type 1 come back oldest first; the type-2 row is not mixed in.
        assertEquals(Arrays.asList(3, 4, 5, 6, 7), ids);

        // Trimming keeps five rows of type 1 and leaves other quiz types alone.
        store.trimScoreCard(1);
        assertEquals(5, count("select count(*) from ScoreCard where quizType = 1"));
        assertEquals(1, count("select count(*) from ScoreCard where quizType = 2"));

        store.updateScoreGrowth(7, "+10", 1);
        assertEquals(1, count("select count(*) from ScoreCard where id = 7 and growth = '+10' and positiveGrowth = 1"));
    }

    private static CrossApp app(int id, boolean featured, boolean moreGames, boolean active) {
        // The flags are positional: the ninth argument is featured, the eleventh moreGames and the
        // last active; the other arguments are fixed.
        return new CrossApp(id, "App" + id, "logo", "ff", "fe", "fl", "store" + id, false, featured, false,
                moreGames, 0, 0, 0, "play" + id, active);
    }

    @Test
    public void crossAppsContributionsAndInAppDetails() {
        store.insertCrossApp(app(1, false, true, true));
        store.insertCrossApp(app(2, true, true, false));
        store.insertCrossApp(app(3, true, true, true));
        store.insertCrossApp(app(4, true, false, true));
        List<Integer> ids = new ArrayList<>();
        for (Object crossApp : store.getMoreGamesApps()) ids.add(((CrossApp) crossApp).getAppId());
        // App 4 is not a more-games app and is left out; the active apps 3 and 1 come first, the
        // featured 3 ahead of 1, then the inactive 2.
        assertEquals(Arrays.asList(3, 1, 2), ids);

        store.insertContribution("A better meaning", 10, "Terms", "1700000000", "words", null);
        store.insertContribution("Audio", 11, "Terms", "1700000001", "words", "/a.mp3");
        List<Contribution> pending = store.getPendingContributions();
        assertEquals(2, pending.size());
        // Both pending rows are listed; deleting the first by its CId leaves one.
        store.deleteContribution(pending.get(0).getCId());
        assertEquals(1, store.getPendingContributions().size());
        // The audio path is stored with its row; the first contribution passed null for it.
        assertEquals(1, count("select count(*) from firebase_contribution where entity_id = 11 and audioPath = '/a.mp3'"));

        store.insertInAppDetail(new InAppPurchase("GPA.1", "token", "premium", "1700000000000", "1800000000000", true));
        // The true auto-renewing flag is stored as 1.
        assertEquals(1, count("select count(*) from inapp_detail where order_id = 'GPA.1' and is_auto_renewing = 1"));
        store.deleteInAppDetails();
        assertEquals(0, count("select count(*) from inapp_detail"));
    }

    @Test
    public void syncCategoryWordsRemapsThroughReplacementAndFallbackIds() {
        word(10, "Ampere").put();
        // Word 21 carries old_word_id 11, so category rows that still hold 11 can be mapped to it.
        word(21, "Volt").replaces(11).put();
        store.insertCategory("Mine", "Mine");
        store.insertCatWords(new ArrayList<>(Arrays.asList(10, 11)));
        store.insertCategory("Gone", "Gone");
        // Category Gone, id 4, holds only 12, which has no words row and no replacement.
        store.insertCatWords(new ArrayList<>(Arrays.asList(12)));
        // Quote 13 has no words row either.
        store.insertCatWord(store.getQuotesCategoryId(), 13);

        store.syncCategoryWords();

        // Id 11 in Mine now shows as Volt, which is word 21.
        assertEquals(Arrays.asList("Ampere", "Volt"), terms(store.getWordsForCategory(3)));
        assertEquals("emptied removable category is removed", 0, count("select count(*) from Category where cat_id = 4"));
        // Quotes keeps 13 even though no words row has that id.
        assertEquals(Arrays.asList(13), store.getWordIdsForQuotes());
        // The replacement word is marked updated.
        assertEquals(1, count("select updated from words where id = 21"));
        // The sync also sets this preference.
        assertTrue(GlobalApplication.preferences.getBoolean("showfavRefreshList", false));
    }

    @Test
    public void wordRepositorySearchesQuotesAndGrids() {
        word(1, "volt").free().foodPref(2).dataSet("People").put();
        word(2, "Voltage").meaning("Potential difference").foodPref(16).dataSet("People").put();
        word(3, "Ampere").dataSet("People").put();
        word(4, null).quote("Be bold", "Anon").category("Life", "Courage").put();
        word(5, null).quote("Be kind", "Anon").category("Work", "Courage").put();
        WordRepository words = WordRepository.getInstance();

        // Matching ignores case: "VOL" finds both v-words and matches neither Ampere nor the quote
        // rows.
        assertEquals(Arrays.asList("volt", "Voltage"), terms(words.searchTerms("VOL", 200)));
        // The second argument caps the count, so with 1 only "volt" comes back.
        assertEquals(Arrays.asList("volt"), terms(words.searchTerms("vol", 1)));
        // Only word 2's food_pref matches 16; word 1 has 2.
        assertEquals(Arrays.asList("Voltage"), terms(words.searchTermsByFoodPreference("vol", 16, 200)));
        ArrayList byIds = words.getTermsByIds(new ArrayList<>(Arrays.asList(2, 99, 1)));
        // Results keep the order of the requested ids, and id 99, which has no row, is skipped.
        assertEquals(Arrays.asList("Voltage", "volt"), terms(byIds));
        assertEquals("Potential difference", ((TermItem) byIds.get(0)).getMeaning());
        assertEquals(1, ((TermItem) byIds.get(1)).getFreeFlag());

        assertTrue(words.hasCategories());
        assertEquals(1, words.getQuotesByCategory("Life", "Courage").size());
        assertEquals(2, words.getQuotesBySubCategory("Courage").size());
        // Id 1 is not a quote, so the first quote returned is word 5.
        TermItem quote = (TermItem) words.getQuotesByIds(new ArrayList<>(Arrays.asList(1, 5))).get(0);
        assertEquals("Be kind", quote.getQuote());
        assertEquals("Anon", quote.getAuthor());

        // All three People rows come back; with "vo" only volt and Voltage do; Places has no rows;
        // and a missing id gives null.
        assertEquals(3, words.getGridItems("People", null).size());
        assertEquals(2, words.getGridItems("People", "vo").size());
        assertTrue(words.getGridItems("Places", null).isEmpty());
        assertNull(words.getWord(99));
    }
}
