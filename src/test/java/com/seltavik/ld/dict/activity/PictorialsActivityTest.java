/*
 * Exercises the pictorial editor with Robolectric: photo slots filled from the gallery or the
 * camera, text overlays that are selected, resized, recoloured and removed, saving and sharing a
 * PNG, and the media-permission prompts. Each test calls start, which may grant the media
 * permissions and then builds the screen; every view is then read through root. The storage tests
 * mount external storage and put the shared Pictures folder under its root, so the test can list
 * the album the screen writes to.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PictorialsActivityTest {

    /**
     * Granted together by start(true); the denial test leaves both ungranted.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Both this field and root are set by start, and every helper goes through root, so start must
     * run first.
     */
    private PictorialsActivity activity;
    private View root;

    @Before
    public void setUp() throws ReflectiveOperationException {
        SplashActivity.launchState = 1;
        // FileProvider keeps the roots it read in a static cache, which outlives this test's
        // storage folders when other tests ran first in the same JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField reaches the non-public field, and its access checks are lifted before
        // it is read and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private void start(boolean granted) {
        // Permissions are granted on the application before the screen is built, so its very first
        // checks already see them.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        }
        activity = Robolectric.buildActivity(PictorialsActivity.class).setup().get();
        root = activity.findViewById(android.R.id.content);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView addText(String text) {
        ((TextView) root.findViewById(R.id.pictorial_input_text)).setText(text);
        // The click idles the looper, so the new view is already on the canvas when it is taken as
        // the canvas's last child.
        click(R.id.pictorial_add_text);
        ViewGroup canvas = root.findViewById(R.id.pictorial_canvas);
        return (TextView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    /** Writes a PNG four times the slot's size, which the screen should decode at a quarter. */
    private static File photo(File file, ImageView slot) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty ARGB bitmap is enough, because only its pixel size matters to the
            // decode-size check.
            Bitmap.createBitmap(slot.getWidth() * 4, slot.getHeight() * 4, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int shownWidth(ImageView slot) {
        // Reads the pixel width of the bitmap the slot shows, not the view's width, so it shows
        // how far the file was scaled down.
        return ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void galleryAndCameraPhotosFillSlotOneDecodedDownToItsSize() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        start(true);
        View addImage = root.findViewById(R.id.pictorial_add_image);
        // The add-image control stays hidden until a slot holds a photo.
        assertEquals(View.GONE, addImage.getVisibility());

        click(R.id.pictorial_image_one);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Photo!", shadowOf(dialog).getTitle().toString());
        // Item 1 is the gallery choice, which starts a chooser for a result wrapping a pick intent
        // for images.
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        ImageView slot = root.findViewById(R.id.pictorial_image_one);
        File picture = photo(new File(activity.getCacheDir(), "picked.png"), slot);
        // The result comes back through the chooser intent with the picked file's URI as data. For
        // a slot 100 pixels wide the file is 400 wide, and the slot ends up showing a 100-pixel
        // bitmap.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(slot.getWidth(), shownWidth(slot));
        assertEquals(View.VISIBLE, addImage.getVisibility());

        click(R.id.pictorial_image_one);
        // Item 0 is the camera choice; the screen creates its target file in the album before
        // starting the capture, which is why the album can be listed here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.album_name));
        // Clearing the slot means the next width check can only pass on the newly decoded camera
        // file.
        slot.setImageDrawable(null);
        photo(album.listFiles()[0], slot);
        // The camera returns no data intent, so the screen must read the album file it created
        // itself.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(slot.getWidth(), shownWidth(slot));
    }

    @Test
    public void textIsAddedAndSizeColourRemoveActOnTheSelection() {
        start(true);
        click(R.id.pictorial_add_text);
        // Adding with an empty input only warns.
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());

        TextView text = addText("Hello");
        assertEquals("Hello", text.getText().toString());
        // The input is emptied once its text is placed on the canvas.
        assertEquals("", ((TextView) root.findViewById(R.id.pictorial_input_text)).getText().toString());

        // A touch selects the text and shows the edit handles for 5 s.
        View handles = root.findViewById(R.id.pictorial_edit_handles);
        // Only an up event is sent, at (1, 1) inside the text.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, handles.getVisibility());
        // Advancing the clock the full 5 s runs the hide, which leaves the handles INVISIBLE
        // rather than GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, handles.getVisibility());

        ((SeekBar) root.findViewById(R.id.pictorial_text_size)).setProgress(100);
        // At progress 100 the selected text is 70 sp; converting with the display metrics gives
        // the pixel size that getTextSize returns.
        float sp70 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, activity.getResources().getDisplayMetrics());
        assertEquals(sp70, text.getTextSize(), 0.01f);

        click(R.id.pictorial_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The colour dialog's content view holds the swatch row as its first child.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The fourth swatch is red, and picking it both recolours the selection and dismisses the
        // dialog.
        swatches.getChildAt(3).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertFalse(picker.isShowing());

        click(R.id.pictorial_remove);
        // Remove hides the selected text and drops the selection, so the next colour tap warns.
        assertEquals(View.GONE, text.getVisibility());
        click(R.id.pictorial_color);
        assertEquals("Select Text First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesPngInAlbumAndShareSendsIt() {
        // As on a device, the shared Pictures folder lies under the external storage root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        start(true);
        click(R.id.pictorial_save);
        // With an empty canvas, save and share each only warn, and share starts nothing.
        assertEquals("Create pictorial before saving", ShadowToast.getTextOfLatestToast());
        click(R.id.pictorial_share);
        assertEquals("Create pictorial before sharing", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        addText("Launch day");
        click(R.id.pictorial_save);
        assertEquals("Pictorial Saved", ShadowToast.getTextOfLatestToast());
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.album_name));
        // Only files named pictorial_*.png are counted, so other files in the album cannot change
        // the count of one.
        File[] saved = album.listFiles((dir, name) -> name.startsWith("pictorial_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // Moves the clock on before sharing; the share then writes its own file beside the saved
        // one, so the album ends up with two.
        SystemClock.sleep(2);
        click(R.id.pictorial_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the file as a content URI from the
        // app's file provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.seltavik.ld.dict.fileprovider", stream.getAuthority());
        assertTrue(stream.getLastPathSegment().startsWith("pictorial_"));
        assertEquals(2, album.listFiles().length);
    }

    @Test
    public void missingPermissionIsRequestedAndSecondDenialOffersSettings() {
        start(false);
        click(R.id.pictorial_image_one);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code is checked as it stands, and the images permission comes first in the
        // request.
        assertEquals(1112, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Drains any activity queued for a result so far, so the later read sees only the settings
        // screen.
        shadowOf(activity).getNextStartedActivityForResult();

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The denial is delivered directly with the same code and permissions; the first one shows
        // an explanation dialog, dismissed here with its negative button.
        activity.onRequestPermissionsResult(1112, request.requestedPermissions, denied);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A second denial shows a different dialog, whose positive button opens settings.
        activity.onRequestPermissionsResult(1112, request.requestedPermissions, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings != first);
        assertEquals("Open Settings", settings.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        // Settings opens on this app's details page, addressed by a package: URI.
        assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
    }
}
