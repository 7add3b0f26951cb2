/*
 * Drives the press-release editor through Robolectric against a fresh local database. Each test
 * stores a release under a title and opens the screen with that title in the "title" extra. It
 * then checks what the fields show, edits them, and reads back what the store holds after a save
 * or a discard. Clicks drain the main looper, so dialogs, toasts and finishing have already
 * happened when the asserts run.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DatabaseTestSupport;
import app.database.LocalDataStore;
import model.PrData;

@RunWith(RobolectricTestRunner.class)
public class PRNewsActivityTest {

    /**
     * Set by start and read by the view helpers, so start must run before any lookup.
     */
    private PRNewsActivity activity;

    @Before
    public void setUp() {
        // The field is static, so it is set before every test builds a screen rather than left at
        // whatever an earlier test in the same JVM wrote.
        SplashActivity.launchState = 1;
        // Each test inserts its own release, and the fresh database keeps titles and ids from
        // other tests out.
        DatabaseTestSupport.freshDatabase();
    }

    private int start(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PRNewsActivity.class).putExtra("title", name);
        activity = Robolectric.buildActivity(PRNewsActivity.class, intent).setup().get();
        // The id is looked up by title after the screen is built, and tests use it to read the
        // stored row back.
        return LocalDataStore.getInstance().getPrId(name);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        click(view(id));
    }

    /**
     * Idling the main looper after the click runs posted work, such as showing the date picker or
     * the toast, which the asserts then read.
     */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedPrLoadsCountsAndSavesAllFieldsWithThePickedDate() {
        LocalDataStore.getInstance().insertPr("Launch");
        LocalDataStore.getInstance().updatePrData(LocalDataStore.getInstance().getPrId("Launch"),
                "Big news", "Summary", "5 Mar 2024", "http://x.example", "Wire");
        int id = start("Launch");

        assertEquals("Big news", view(R.id.pr_detail_input).getText().toString());
        assertEquals("Summary", view(R.id.pr_title_input).getText().toString());
        assertEquals("http://x.example", view(R.id.pr_link_input).getText().toString());
        assertEquals("Wire", view(R.id.pr_source_input).getText().toString());
        assertEquals("5 Mar 2024", view(R.id.pr_date_button).getText().toString());
        // The counter shows 200 less the detail length: "Big news" has 8 characters, so it shows
        // 192.
        assertEquals("192", view(R.id.pr_char_count).getText().toString());

        view(R.id.pr_detail_input).setText("Bigger news today");
        // Text changes update the counter at once: 17 characters leave 183.
        assertEquals("183", view(R.id.pr_char_count).getText().toString());
        view(R.id.pr_source_input).setText("Agency");

        click(R.id.pr_date_button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January, and the confirmed date shows as "9 Jan 2025".
        picker.updateDate(2025, 0, 9);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("9 Jan 2025", view(R.id.pr_date_button).getText().toString());

        click(R.id.pr_save_button);
        assertEquals("PR Saved", ShadowToast.getTextOfLatestToast());
        // A successful save also closes the screen.
        assertTrue(activity.isFinishing());
        PrData saved = LocalDataStore.getInstance().getPrData(id);
        assertEquals("Bigger news today", saved.getDetail());
        assertEquals("Summary", saved.getTitle());
        assertEquals("http://x.example", saved.getLink());
        assertEquals("Agency", saved.getSource());
        // Fields left alone keep their loaded values, while the edited detail, source and date
        // replace theirs.
        assertEquals("9 Jan 2025", saved.getDate());
    }

    @Test
    public void saveNeedsDetailAndBackAsksBeforeDiscarding() {
        LocalDataStore.getInstance().insertPr("Draft");
        start("Draft");
        // With nothing stored the detail is empty, so the counter shows the full 200.
        assertEquals("200", view(R.id.pr_char_count).getText().toString());
        click(R.id.pr_save_button);
        assertEquals("Enter detail first", ShadowToast.getTextOfLatestToast());
        // Saving with an empty detail only warns and leaves the screen open.
        assertFalse(activity.isFinishing());

        view(R.id.pr_title_input).setText("Unsaved");
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.discard_prompt), shadowOf(dialog).getMessage().toString());
        // The negative button keeps the user editing, so the screen stays.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Confirming the prompt finishes without saving, so the stored title is still unset.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertNull(LocalDataStore.getInstance().getPrData(LocalDataStore.getInstance().getPrId("Draft")).getTitle());
    }
}
