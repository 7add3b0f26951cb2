/*
 * Tests the breaking-news and PR name lists and EditHeadingActivity. Every test starts from a
 * fresh database that holds one news name and one PR name. The names screen validates typed names
 * in alert dialogs. It saves valid names to LocalDataStore and starts that kind's editor with the
 * name as "title". Its context menu starts the rename screen or deletes a name with its media.
 * EditHeadingActivity renames a news name, a PR name or a category. Which one depends on its
 * extras, and results are checked both on screen and in the store.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.DatabaseTestSupport;
import app.database.LocalDataStore;
import app.resids.StringIds;
import model.CategoryGroup;

/** The breaking-news and PR name lists, and renaming through EditHeadingActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsNamesTest {

    /**
     * Shared instance, reread after the database is reset.
     */
    private LocalDataStore store;

    @Before
    public void setUp() {
        DatabaseTestSupport.freshDatabase();
        // Unlike the 0 that makes a directly built screen restart through the splash, 1 lets these
        // screens open directly.
        SplashActivity.launchState = 1;
        store = LocalDataStore.getInstance();
        // The seeds are "Floods" in the breaking-news list and "Launch" in the PR list. The
        // timestamp is stored with the news name.
        store.insertInstaNews("Floods", "2024-01-01 | 10:00:00");
        store.insertPr("Launch");
    }

    private static SelectNewsNameActivity openNames(String pageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectNewsNameActivity.class)
                .putExtra("pagename", pageName);
        return Robolectric.buildActivity(SelectNewsNameActivity.class, intent).setup().get();
    }

    private static EditHeadingActivity openRename(Bundle extras) {
        // The extras choose the target: a "title", with or without "PR", renames a name, and a
        // "catId" renames a category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditHeadingActivity.class).putExtras(extras);
        return Robolectric.buildActivity(EditHeadingActivity.class, intent).setup().get();
    }

    /** Types the text, taps the button and returns the message of the dialog that came up, if any. */
    private static String enter(android.app.Activity activity, int inputId, String text, int buttonId) {
        // Clears earlier dialogs, so a null result means this tap raised none.
        ShadowAlertDialog.reset();
        ((EditText) activity.findViewById(inputId)).setText(text);
        activity.findViewById(buttonId).performClick();
        // Runs posted work, such as the dialog or a list refresh, before reading the results.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static List<String> shownNames(SelectNewsNameActivity activity) {
        ListView list = activity.findViewById(StringIds.news_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    /** Long-presses the row and picks the context menu item. */
    private static void contextMenu(SelectNewsNameActivity activity, int row, int itemId) {
        ListView list = activity.findViewById(StringIds.news_list);
        // Opening the menu for the row records which row it is for. The item is then chosen by
        // calling the handler directly.
        list.showContextMenuForChild(list.getChildAt(row));
        activity.onContextItemSelected(new RoboMenuItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsNamesListSavesNewNameIntoItsEditorAndRefusesBadNames() {
        SelectNewsNameActivity activity = openNames("Breaking News");
        assertEquals("Breaking News", ((TextView) activity.findViewById(StringIds.title_view)).getText().toString());
        assertEquals(Arrays.asList("Floods"), shownNames(activity));
        // A list with names hides the empty view.
        assertEquals(View.INVISIBLE, activity.findViewById(StringIds.empty_view).getVisibility());

        // Names are trimmed before checks, so blanks count as empty. The fixed text "Category
        // name" is refused. The duplicate check ignores case, so "floods" matches "Floods".
        assertEquals("Enter a name", enter(activity, StringIds.name_input, "  ", StringIds.save_button));
        assertEquals("This name is not allowed", enter(activity, StringIds.name_input, "Category name", StringIds.save_button));
        assertEquals("This name already exists", enter(activity, StringIds.name_input, "floods", StringIds.save_button));
        // After the refusals the input is empty and no editor has been started.
        assertEquals("", ((EditText) activity.findViewById(StringIds.name_input)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // " Storm " is trimmed to "Storm". It is appended to the list and the store, and its
        // editor opens with it as title.
        enter(activity, StringIds.name_input, " Storm ", StringIds.save_button);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreakingNewsAddActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Storm", editor.getStringExtra("title"));
        assertEquals(Arrays.asList("Floods", "Storm"), shownNames(activity));
        assertEquals(Arrays.asList("Floods", "Storm"), store.getInstaNewsNames());
    }

    @Test
    public void prNamesListOpensThePrForm() {
        SelectNewsNameActivity activity = openNames("PR Writing");
        assertEquals("PR Writing", ((TextView) activity.findViewById(StringIds.title_view)).getText().toString());
        assertEquals(Arrays.asList("Launch"), shownNames(activity));

        ListView list = activity.findViewById(StringIds.news_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(PRNewsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("Launch", form.getStringExtra("title"));

        // A PR name goes only into the PR list, and the news list stays unchanged.
        enter(activity, StringIds.name_input, "Merger", StringIds.save_button);
        assertEquals("Merger", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        assertEquals(Arrays.asList("Launch", "Merger"), store.getPrNames());
        assertEquals(Arrays.asList("Floods"), store.getInstaNewsNames());
    }

    @Test
    public void renameNamesAndCategoriesRefusingEmptyAndDuplicateHeadings() {
        // A second news name gives the rename a heading to collide with.
        store.insertInstaNews("Storm", "2024-01-01 | 10:00:00");
        SelectNewsNameActivity names = openNames("Breaking News");
        contextMenu(names, 0, StringIds.edit);
        Intent edit = shadowOf(names).getNextStartedActivity();
        assertEquals("Floods", edit.getStringExtra("title"));
        // A missing "PR" extra marks the name as a breaking-news name.
        assertFalse(edit.hasExtra("PR"));

        EditHeadingActivity rename = openRename(edit.getExtras());
        assertEquals("Enter a heading", enter(rename, StringIds.headingInput, " ", StringIds.saveButton));
        // The heading check also ignores case, and a refused heading keeps the screen open.
        assertEquals("This heading already exists", enter(rename, StringIds.headingInput, "STORM", StringIds.saveButton));
        assertFalse(rename.isFinishing());
        enter(rename, StringIds.headingInput, "Rain", StringIds.saveButton);
        assertTrue(rename.isFinishing());
        // The renamed row keeps its place, so "Rain" comes before "Storm".
        assertEquals(Arrays.asList("Rain", "Storm"), store.getInstaNewsNames());

        SelectNewsNameActivity prNames = openNames("PR Writing");
        contextMenu(prNames, 0, StringIds.edit);
        rename = openRename(shadowOf(prNames).getNextStartedActivity().getExtras());
        enter(rename, StringIds.headingInput, "Relaunch", StringIds.saveButton);
        // The PR menu's intent carries what makes the rename apply to the PR list.
        assertEquals(Arrays.asList("Relaunch"), store.getPrNames());

        // A category, named by its id.
        DatabaseTestSupport.word(7, "Ampere").put();
        DatabaseTestSupport.word(8, "Volt").put();
        store.insertCatWord(1, 7);
        store.insertCatWord(2, 8);
        Intent category = new Intent().putExtra("catId", 2);
        rename = openRename(category.getExtras());
        assertEquals("Enter a category name", enter(rename, StringIds.headingInput, "", StringIds.saveButton));
        // "quotes" collides with an existing category name regardless of case.
        assertEquals("This category already exists", enter(rename, StringIds.headingInput, "quotes", StringIds.saveButton));
        enter(rename, StringIds.headingInput, "History", StringIds.saveButton);
        assertTrue(rename.isFinishing());
        List<String> categories = new ArrayList<>();
        for (Object group : store.getCategoriesWithWords()) categories.add(((CategoryGroup) group).getCategoryName());
        // Category 2 now reads "History", and the other category is unchanged.
        assertEquals(Arrays.asList("History", "Quotes"), categories);
    }

    @Test
    public void deleteNameFromContextMenuWithItsImagesAndVideos() {
        store.insertInstaNews("Storm", "2024-01-01 | 10:00:00");
        // The id is read before deletion so the media lookups can still use it.
        int floods = store.getInstaNewsId("Floods");
        store.insertInstaNewsImage("/pics/a.png", floods);
        store.insertInstaNewsVideo("/clips/a.mp4", floods);
        SelectNewsNameActivity activity = openNames("Breaking News");

        // Deleting "Floods" also removes its stored images and videos.
        contextMenu(activity, 0, StringIds.delete);
        assertEquals(Arrays.asList("Storm"), shownNames(activity));
        assertEquals(Arrays.asList("Storm"), store.getInstaNewsNames());
        assertTrue(store.getInstaNewsImages(floods).isEmpty());
        assertTrue(store.getInstaNewsVideos(floods).isEmpty());

        SelectNewsNameActivity prNames = openNames("PR Writing");
        contextMenu(prNames, 0, StringIds.delete);
        assertTrue(store.getPrNames().isEmpty());
        // With the last PR name gone, the empty view turns VISIBLE, not the INVISIBLE state seen
        // while names exist.
        assertEquals(View.VISIBLE, prNames.findViewById(StringIds.empty_view).getVisibility());
    }
}
