/*
 * Drives the news editor, its images and videos screens and the multi-photo picker through their
 * real views on Robolectric, then checks the rows they leave in the local database. Each test
 * starts from a fresh database holding one news item, "Floods", and a test media provider
 * registered under the "media" authority. That provider serves a static gallery list and one fake
 * "clip<id>.mp4" file per numeric video id. Taps, dialogs and activity results are fed through
 * small helpers that idle the main looper after each step, so every callback has run before the
 * next assertion.
 */
package teldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seltavik.ld.dict.activity.BreakingNewsAddActivity;
import com.seltavik.ld.dict.activity.MultiPhotoSelectActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.database.DatabaseTestSupport;
import app.database.LocalDataStore;
import app.resids.R;
import app.resids.StringIds;
import model.InstaNews;

/** The news editor (BreakingNewsAddActivity with its fragments) and the photo picker, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class NewsEditorTest {

    /**
     * The three media read permissions, in this order; the permission test checks that the editor
     * requests exactly this array, and grantMedia grants all of it.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};
    /** The gallery the test media provider lists for the photo picker. */
    private static final List<String> galleryImages = new ArrayList<>();

    /**
     * Singleton database access, fetched again after each fresh database so that it points at the
     * current one.
     */
    private LocalDataStore store;
    /**
     * Row id of the "Floods" item that every test edits; it is read back by title right after the
     * insert.
     */
    private int newsId;

    /** Stands in for the device's MediaStore: the image gallery, and "clip<id>.mp4" behind each video id. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Picks rows only from the URI and whether a selection is present; the projection and sort
         * are ignored, and the cursor always has the columns _id and _data. A numeric last segment
         * such as ".../video/media/7" yields the single row (7, clip7.mp4 path). Any other last
         * segment, such as ".../none" or the plain images URI, lists the whole gallery, so a video
         * URI ending in "none" resolves to gallery entries. A query with a selection returns an
         * empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            // The order of the checks matters: with an empty gallery a non-numeric id gives zero
            // rows, which is how the tests make a video path unresolvable.
            if (selection == null && uri.getLastPathSegment().matches("\\d+")) {
                cursor.addRow(new Object[]{uri.getLastPathSegment(), clip(uri.getLastPathSegment()).getPath()});
            } else if (selection == null) {
                // Row ids are the list positions 0, 1, 2..., and a null entry gives a row whose
                // _data is null.
                for (int i = 0; i < galleryImages.size(); i++) cursor.addRow(new Object[]{i, galleryImages.get(i)});
            }
            return cursor;
        }

        /**
         * The provider has no state to prepare, and all writes are no-ops, so the code under test
         * can only read through it.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs before each test and rebuilds every piece of global state the tests touch: the
     * database, the AsyncTask executor, storage, the provider and the static caches.
     */
    @Before
    public void setUp() {
        DatabaseTestSupport.freshDatabase();
        // The test sets this static field of SplashActivity to 1 before any activity is built.
        SplashActivity.launchState = 1;
        // Runs each AsyncTask synchronously on the calling thread, so loads and saves have
        // finished when execute returns. One test later swaps in a no-op executor for the rest of
        // that test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the shared Pictures folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Must come after storage is set up, because the roots are resolved again from the new
        // folders.
        forgetFileProviderRoots();
        // The list is static and would otherwise carry one test's paths into the next.
        galleryImages.clear();
        store = LocalDataStore.getInstance();
        // The title written here is the one openEditor passes as the "title" extra, so the editor
        // finds this row.
        store.insertInstaNews("Floods", "2024-01-01 | 10:00:00");
        newsId = store.getInstaNewsId("Floods");
    }

    /** FileProvider keeps its roots in a static cache; each test has its own storage folders. */
    private static void forgetFileProviderRoots() {
        try {
            // FileProvider keeps this private static map from authority to resolved roots. If an
            // entry survived from an earlier test, URIs would be built against that test's
            // folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Fails the test setup outright if the field is missing or cannot be accessed, instead
            // of running tests against stale roots.
            throw new AssertionError(e);
        }
    }

    /**
     * Gives the path MediaProvider reports for a numeric video id, such as "7" giving clip7.mp4 in
     * external storage. The file is not created here; tests that need it on disk write it with
     * photo(File).
     */
    private static File clip(String id) {
        return new File(Environment.getExternalStorageDirectory(), "clip" + id + ".mp4");
    }

    /** A small real PNG file on external storage. */
    private static String photo(String name) throws IOException {
        // Lays the file in the external storage root, which setUp set to the folder that holds the
        // public Pictures directory.
        return photo(new File(Environment.getExternalStorageDirectory(), name));
    }

    /**
     * Overwrites the file if it exists and returns its path. The tests also use it to create the
     * .mp4 files, whose content is a PNG; the code in those tests only needs the file to exist.
     */
    private static String photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 ARGB bitmap encoded as PNG. PNG is lossless, so the quality value of 100 has
            // no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Grants all three media permissions to the application, so tapping a thumbnail goes straight
     * to the sources dialog without a permission request.
     */
    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
    }

    /**
     * Runs every task queued on the paused main looper, including posted clicks and dialog
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the editor through create, start and resume for the "Floods" item. The idle lets the
     * synchronous loads post their results to the views before the activity is returned.
     */
    private static BreakingNewsAddActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakingNewsAddActivity.class)
                .putExtra("title", "Floods");
        BreakingNewsAddActivity activity = Robolectric.buildActivity(BreakingNewsAddActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Every click is followed by an idle, so the handlers and any dialog they show have finished
     * before the next check.
     */
    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    /**
     * Acts on whichever dialog was shown last, so the dialog in question must be the latest one
     * when this is called.
     */
    private static void clickInDialog(int viewId) {
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        idle();
    }

    /** Answers the latest started-for-result intent and returns it. */
    private static Intent answer(Activity activity, int resultCode, Intent data) {
        // Takes the oldest unanswered start-for-result request and removes it from the shadow's
        // queue, so each call answers the next pending request. The call fails with a null pointer
        // if nothing was started.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers the result matched to that intent, which invokes onActivityResult with the
        // request code the activity used.
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        idle();
        // The request intent is returned so the caller can check what was launched, such as a
        // chooser, a capture action or the picker class.
        return request.intent;
    }

    /**
     * Mimics a picker reply holding the given content URIs; at least one URI is required. For
     * example, picked(u1, u2) sets data to u1 and ClipData items u1, u2. picked(u1) sets data to
     * u1 and no ClipData at all, so code reading the reply must also handle a null ClipData.
     */
    private static Intent picked(String... uris) {
        Intent data = new Intent().setData(Uri.parse(uris[0]));
        // The label "videos" is only the ClipData description; the items start with the first URI.
        ClipData clips = ClipData.newRawUri("videos", Uri.parse(uris[0]));
        for (int i = 1; i < uris.length; i++) clips.addItem(new ClipData.Item(Uri.parse(uris[i])));
        data.setClipData(uris.length > 1 ? clips : null);
        return data;
    }

    /**
     * Depth-first, pre-order search that returns the root itself when it matches, then the first
     * match among its children in child order, or null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the action-mode bar's item with the given id. */
    private static void clickActionItem(Activity activity, int itemId) {
        // Takes the first action item in the decor view, depth-first, and asserts its id, so the
        // test fails if the action bar's first item is a different action.
        ActionMenuItemView item = find(activity.getWindow().getDecorView(), ActionMenuItemView.class);
        assertEquals(itemId, item.getItemData().getItemId());
        item.performClick();
        idle();
    }

    /** Waits for the images screen's grid, whose adapter is set from a worker thread. */
    private static GridView waitForGrid(Activity activity, int gridId) throws InterruptedException {
        // The grid itself is found at once; only its adapter arrives later.
        GridView grid = activity.findViewById(gridId);
        // Sleeps in 10 ms steps and idles between them, for at most 1000 steps or about 10
        // seconds. If the adapter is still null after that, the grid is returned anyway and the
        // caller's first adapter call fails.
        for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return grid;
    }

    /**
     * Covers loading the stored fields into the form, the length check that blocks saving, the
     * discard prompt, a save with a timestamp, and leaving at once when nothing was edited.
     */
    @Test
    public void editorLoadsAndSavesWithTimeAndAsksBeforeLeavingUnsavedEdits() {
        store.updateInstaNews(newsId, "Rivers rise", "2024-01-02 | 09:30:00", "Old text");
        BreakingNewsAddActivity activity = openEditor();
        assertEquals("Breaking News: FLOODS", activity.getSupportActionBar().getTitle().toString());
        EditText heading = activity.findViewById(StringIds.headingInput);
        EditText description = activity.findViewById(StringIds.descriptionInput);
        assertEquals("Rivers rise", heading.getText().toString());
        assertEquals("Old text", description.getText().toString());
        assertEquals("Last saved on 2024-01-02 | 09:30:00",
                ((TextView) activity.findViewById(StringIds.lastSavedText)).getText().toString());

        description.setText(" abc ");
        // The raw text " abc " is 5 characters, spaces included, and the counter shows 300 - 5 =
        // 295. Saving is still refused just below, and the stored text stays unchanged.
        assertEquals("295", ((TextView) activity.findViewById(StringIds.charCountText)).getText().toString());
        click(activity, StringIds.saveButton);
        assertEquals("Length of the description should be 5-300 characters long.", ShadowToast.getTextOfLatestToast());
        assertEquals("Old text", store.getInstaNews(newsId).getDescription());

        // Back with unsaved edits asks first; confirming leaves.
        activity.onBackPressed();
        // The editor must still be open while the dialog is up; only the positive button finishes
        // it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard your unsaved changes?", shadowOf(confirm).getMessage().toString());
        assertFalse(activity.isFinishing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // A fresh editor is opened because the previous one is finishing.
        activity = openEditor();
        ((EditText) activity.findViewById(StringIds.descriptionInput)).setText("Water keeps rising");
        click(activity, StringIds.saveButton);
        InstaNews saved = store.getInstaNews(newsId);
        assertEquals("Water keeps rising", saved.getDescription());
        // The stored time must follow the same "yyyy-MM-dd | HH:mm:ss" shape as the seeded values.
        assertTrue(saved.getLastSavedOn().matches("\\d{4}-\\d\\d-\\d\\d \\| \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(" ' Floods '  Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Without edits Back leaves at once.
        activity = openEditor();
        // No edits were made in this instance, so no dialog is expected and the activity finishes
        // directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Two missing images are stored back to back, so dropping one must not skip the row after it.
     * That leaves one image and one video in the stream, images first.
     */
    @Test
    public void shareSendsHeadingDescriptionAndEveryFile() throws IOException {
        store.updateInstaNews(newsId, "Rivers rise", "2024-01-02 | 09:30:00", "Water everywhere");
        // Files gone from the disk are dropped from the item, also two in a row.
        store.insertInstaNewsImage(new File(Environment.getExternalStorageDirectory(), "gone1.png").getPath(), newsId);
        store.insertInstaNewsImage(new File(Environment.getExternalStorageDirectory(), "gone2.png").getPath(), newsId);
        store.insertInstaNewsImage(photo("p1.png"), newsId);
        // The video file itself is never written, yet it still appears in the stream below.
        store.insertInstaNewsVideo(clip("1").getPath(), newsId);
        BreakingNewsAddActivity activity = openEditor();

        click(activity, StringIds.shareButton);
        // The share goes through a chooser; the real send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("Breaking News: FLOODS", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Heading: Rivers rise\nDescription: Water everywhere", send.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        // Files are shared as FileProvider content URIs rather than file paths.
        assertEquals("com.seltavik.ld.dict.fileprovider", files.get(0).getAuthority());
        assertTrue(files.get(0).getPath().endsWith("/p1.png"));
        assertTrue(files.get(1).getPath().endsWith("/clip1.mp4"));
    }

    /**
     * Tapping a thumbnail and tapping a checkbox both select. The result lists paths in grid
     * position order (0, then 2), not in tap order (2, then 0).
     */
    @Test
    public void photoPickerReturnsCheckedPathsInGridOrder() throws IOException {
        grantMedia();
        galleryImages.addAll(Arrays.asList(photo("a.png"), photo("b.png"), photo("c.png")));
        MultiPhotoSelectActivity picker = Robolectric.setupActivity(MultiPhotoSelectActivity.class);
        idle();
        assertEquals("Select Image", picker.getSupportActionBar().getTitle().toString());
        RecyclerView grid = picker.findViewById(res.R.id.gv_select);
        // The thumbnail at position 2 is tapped before the checkbox at position 0.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.thumbnail).performClick();
        ((CheckBox) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(res.R.id.itemCheckBox)).performClick();
        click(picker, res.R.id.camera_done);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(galleryImages.get(0), galleryImages.get(2)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("imagePath"));

        // Without a media provider the query gives no cursor, and the grid stays empty.
        ShadowContentResolver.reset();
        picker = Robolectric.setupActivity(MultiPhotoSelectActivity.class);
        assertEquals(0, ((RecyclerView) picker.findViewById(res.R.id.gv_select)).getAdapter().getItemCount());
    }

    /**
     * The camera path stores the file the activity created for the capture. The gallery path skips
     * paths the item already has, and the thumbnail then shows a bitmap.
     */
    @Test
    public void imagesFromCameraAndPickerAreStoredOnceAndShownAsThumbnail() throws IOException {
        grantMedia();
        BreakingNewsAddActivity activity = openEditor();

        // Camera: the picture lands in the file handed over as EXTRA_OUTPUT.
        click(activity, StringIds.imageThumbnail);
        clickInDialog(StringIds.cameraButton);
        // peek leaves the request queued, so answer() below still finds it.
        Intent capture = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.seltavik.ld.dict.fileprovider",
                ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The editor has already created an empty file in Pictures/Dictionary before launching the
        // camera. The test takes the first file there and writes a real PNG into it, standing in
        // for the camera.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Dictionary").listFiles()[0];
        photo(shot);
        // A null result intent: the camera's reply carries no data, and the activity must rely on
        // the file it handed out.
        answer(activity, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(shot.getPath()), store.getInstaNewsImages(newsId));
        ImageView thumbnail = activity.findViewById(StringIds.imageThumbnail);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);

        // A long press offers to delete the image, and only that.
        assertTrue(thumbnail.performLongClick());
        // The positive button of the delete dialog removes the single stored image.
        clickInDialog(StringIds.dialogPositiveButton);
        assertTrue(store.getInstaNewsImages(newsId).isEmpty());

        // Picker: of the picked paths, one already stored is not added again, a new one once.
        activity = openEditor();
        click(activity, StringIds.imageThumbnail);
        clickInDialog(StringIds.galleryButton);
        String a = photo("a.png");
        String b = photo("b.png");
        // These rows are inserted after the editor opened and before the picker replies. The reply
        // (a, b) then adds only b, giving shot, a, b.
        store.insertInstaNewsImage(shot.getPath(), newsId);
        store.insertInstaNewsImage(a, newsId);
        Intent request = answer(activity, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imagePath", new ArrayList<>(Arrays.asList(a, b))));
        assertEquals(MultiPhotoSelectActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(Arrays.asList(shot.getPath(), a, b), store.getInstaNewsImages(newsId));
        thumbnail = activity.findViewById(StringIds.imageThumbnail);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Answers a multi-select reply with the URIs 7, 7 again, audio 3 and a video "none". The
     * result is one stored clip7 path, a duplicate toast and a format toast, and the unresolved
     * "none" is dropped without a row.
     */
    @Test
    public void videosFromPickerAndCameraRefuseDuplicatesAndOtherFormats() {
        grantMedia();
        BreakingNewsAddActivity activity = openEditor();

        click(activity, StringIds.videoThumbnail);
        clickInDialog(StringIds.galleryButton);
        // A picked video whose path cannot be resolved is not stored, here or when picked alone below.
        Intent chooser = answer(activity, Activity.RESULT_OK, picked("content://media/external/video/media/7",
                "content://media/external/video/media/7", "content://media/external/audio/media/3",
                "content://media/external/video/media/none"));
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        assertEquals(Arrays.asList(clip("7").getPath()), store.getInstaNewsVideos(newsId));
        assertTrue(ShadowToast.showedToast("Video already exist"));
        assertTrue(ShadowToast.showedToast("Video format not supported!"));

        // Until the list reloads, the thumbnail still offers the sources.
        click(activity, StringIds.videoThumbnail);
        clickInDialog(StringIds.cameraButton);
        // A single-URI reply without ClipData from the capture intent stores clip8.
        Intent capture = answer(activity, Activity.RESULT_OK, picked("content://media/external/video/media/8"));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        click(activity, StringIds.videoThumbnail);
        clickInDialog(StringIds.galleryButton);
        // Picked alone, the unresolvable URI is dropped as well, and the list stays at clips 7 and
        // 8.
        answer(activity, Activity.RESULT_OK, picked("content://media/external/video/media/none"));
        assertEquals(Arrays.asList(clip("7").getPath(), clip("8").getPath()), store.getInstaNewsVideos(newsId));

        // Once listed, a long press on the thumbnail offers to delete and consumes the press.
        assertTrue(openEditor().findViewById(StringIds.videoThumbnail).performLongClick());
    }

    /**
     * A first denial shows a rationale and a second shows a prompt to open Settings. Accepting it
     * opens this app's details page, and a later grant opens the sources dialog.
     */
    @Test
    public void mediaPermissionDeniedTwiceOffersSettingsAndGrantedOpensSources() {
        BreakingNewsAddActivity activity = openEditor();
        click(activity, StringIds.imageThumbnail);
        // 1112 is the request code the editor uses for the media request, and the results below
        // are sent back with the same code.
        assertEquals(1112, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(asked));

        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED, one per
        // requested permission.
        activity.onRequestPermissionsResult(1112, asked, new int[]{-1, -1, -1});
        assertEquals("Storage access is needed to pick and save images",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.onRequestPermissionsResult(1112, asked, new int[]{-1, -1, -1});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow storage access in Settings to continue", shadowOf(settings).getMessage().toString());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        // The settings intent names the app's own package as a package: URI.
        assertEquals("package:com.seltavik.ld.dict", open.getDataString());

        activity.onRequestPermissionsResult(1112, asked, new int[]{0, 0, 0});
        Dialog sources = ShadowDialog.getLatestDialog();
        assertTrue(sources.isShowing());
        assertEquals("Complete Action", ((TextView) sources.findViewById(StringIds.dialogTitle)).getText().toString());
    }

    /**
     * On the images screen: clicking a cell opens the full-screen viewer at that position. A
     * checked cell plus the delete action and a confirm removes its row. The gallery adds only new
     * paths, and a blocked album folder stops the camera from starting.
     */
    @Test
    public void imagesScreenOpensViewerDeletesSelectionAndAddsMore() throws Exception {
        String a = photo("a.png");
        String b = photo("b.png");
        store.insertInstaNewsImage(a, newsId);
        store.insertInstaNewsImage(b, newsId);
        BreakingNewsAddActivity activity = openEditor();
        click(activity, StringIds.photosLabel);
        GridView grid = waitForGrid(activity, StringIds.imagesGrid);
        assertEquals(2, grid.getAdapter().getCount());

        // Clicks position 1 with id 1; the viewer must open on page 1.
        grid.performItemClick(null, 1, 1);
        idle();
        FullScreenImageDialog viewer = (FullScreenImageDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("fullScreenViewDialogFragment");
        assertEquals(1, ((ViewPager2) viewer.getView()).getCurrentItem());
        viewer.dismiss();
        idle();

        // The cell view comes straight from the adapter rather than from the grid's children, and
        // its checkbox is toggled to select position 0.
        find(grid.getAdapter().getView(0, null, grid), CheckBox.class).performClick();
        clickActionItem(activity, StringIds.deleteAction);
        clickInDialog(StringIds.dialogActionButton);
        assertEquals(Arrays.asList(b), store.getInstaNewsImages(newsId));
        assertEquals(1, grid.getAdapter().getCount());

        click(activity, StringIds.addImagesButton);
        clickInDialog(StringIds.galleryOption);
        String c = photo("c.png");
        // The reply (c, b) adds only c, because b is already stored, leaving 2 rows.
        answer(activity, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagePath", new ArrayList<>(Arrays.asList(c, b))));
        assertEquals(2, store.getInstaNewsImages(newsId).size());
        assertTrue(store.getInstaNewsImages(newsId).contains(c));
        assertEquals(2, grid.getAdapter().getCount());

        // No camera file can be made where a plain file takes the album folder's name: the camera does not start.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pictorials");
        album.getParentFile().mkdirs();
        // A plain file with the folder's name means the folder cannot be made, so no capture file
        // can be created either.
        assertTrue(album.createNewFile());
        click(activity, StringIds.addImagesButton);
        clickInDialog(StringIds.cameraOption);
        // Nothing was started for a result.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Recreation must not lose the camera file. The result is delivered to the recreated activity
     * while its reloads are blocked, and the path is rebuilt from the album folder plus the output
     * URI's file name.
     */
    @Test
    public void imagesScreenStoresTheCameraFileEvenIfRecreatedMeanwhile() throws Exception {
        store.insertInstaNewsImage(photo("a.png"), newsId);
        ActivityController<BreakingNewsAddActivity> controller = Robolectric.buildActivity(BreakingNewsAddActivity.class,
                new Intent().putExtra("title", "Floods")).setup();
        idle();
        click(controller.get(), StringIds.photosLabel);
        waitForGrid(controller.get(), StringIds.imagesGrid);
        click(controller.get(), StringIds.addImagesButton);
        clickInDialog(StringIds.cameraOption);
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen is recreated, and the camera's result comes before its reload has ended.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        controller.recreate();
        idle();
        // Delivered straight to the new instance with the original request code.
        shadowOf(controller.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        idle();
        // Index 1, because a.png is the first stored image.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Pictorials/" + output.getLastPathSegment()).getPath(), store.getInstaNewsImages(newsId).get(1));
    }

    /**
     * On the videos screen: a thumbnail tap plays the file, and a long press with nothing checked
     * gives exactly one toast. Delete removes the checked row, picking adds a clip, and a recorded
     * URI without a file path is skipped.
     */
    @Test
    public void videosScreenPlaysWarnsOnceDeletesSelectionAndAddsMore() throws Exception {
        photo(clip("1"));
        photo(clip("2"));
        store.insertInstaNewsVideo(clip("1").getPath(), newsId);
        store.insertInstaNewsVideo(clip("2").getPath(), newsId);
        BreakingNewsAddActivity activity = openEditor();
        click(activity, StringIds.videosLabel);
        GridView grid = waitForGrid(activity, R.id.imageList);
        assertEquals(2, grid.getAdapter().getCount());

        // One cell view is reused for both the thumbnail and the checkbox below.
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView thumbnail = find(cell, ImageView.class);
        thumbnail.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The VIEW intent's data is the plain file path, not a content URI.
        assertEquals(clip("1").getPath(), play.getDataString());
        // A long press with nothing selected warns once and consumes the press.
        assertTrue(thumbnail.performLongClick());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Select videos to delete", ShadowToast.getTextOfLatestToast());

        find(cell, CheckBox.class).performClick();
        clickActionItem(activity, R.id.delete);
        // There is no idle after this confirm, so the reload after the delete is still pending
        // when the grid draws position 1 below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Until the reload after the delete ends, the grid can still draw both cells.
        grid.getAdapter().getView(1, null, grid);
        // Only now does the reload run, leaving one cell.
        idle();
        assertEquals(Arrays.asList(clip("2").getPath()), store.getInstaNewsVideos(newsId));
        assertEquals(1, grid.getAdapter().getCount());

        click(activity, R.id.btnCamera);
        clickInDialog(R.id.layPhotoGallery);
        photo(clip("9"));
        answer(activity, Activity.RESULT_OK, picked("content://media/external/video/media/9"));
        assertEquals(Arrays.asList(clip("2").getPath(), clip("9").getPath()), store.getInstaNewsVideos(newsId));
        assertEquals(2, grid.getAdapter().getCount());

        // A recorded video whose media row has no file path is not stored.
        galleryImages.add(null);
        click(activity, R.id.btnCamera);
        clickInDialog(R.id.layCamera);
        answer(activity, Activity.RESULT_OK, picked("content://media/external/video/media/none"));
        assertEquals(Arrays.asList(clip("2").getPath(), clip("9").getPath()), store.getInstaNewsVideos(newsId));
    }
}
