/*
 * Drives a picture-composition screen: four image slots filled from the camera or the gallery,
 * movable text layers on a RelativeLayout canvas, and saving or sharing that canvas as a PNG. The
 * host activity supplies the slot views and visibility switches, and receives the activity and
 * permission results that it passes back in. A slot request moves from a click, through the
 * permission check and the source dialog, to a camera or picker launch, and then to
 * handleActivityResult, which decodes a scaled bitmap into the target view. targetImageView,
 * selectedTextView, imagePath and awaitingImage carry state between these steps, and bindCanvas
 * must run before any other public call.
 */
package app.pictorial;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.FillTheBlankMultipleAttemptsQuizActivity;

import app.database.AppUtils;

import app.resids.ColorIds;
import app.resids.DrawableIds;
import app.resids.StringResourceIds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.storage.DirectoryResolver;

import app.listeners.PermissionCallback;
import app.listeners.PictorialHost;

import app.common.UrlClickSpan;
import app.common.ColorPickerDialog;
import app.common.DefaultStorageHelper;

public class PictorialViewModel extends AndroidViewModel {
    /**
     * Request codes that handleActivityResult compares against to tell a camera result from a
     * gallery result.
     */
    private static int pickRequestCode = 101;
    private static int cameraRequestCode = 102;
    /**
     * Legacy storage permissions, which getStoragePermissions returns below API 33.
     */
    private static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Media permissions returned from API 33 (TIRAMISU) on; checkPermissionsAndPick checks only
     * the image and video entries but requests all three.
     */
    private static String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    /**
     * Absolute path of the pending camera capture file between launchCamera and onCameraCaptured,
     * and briefly the saved PNG path inside saveCanvasAsPng; null when nothing is pending.
     */
    private String imagePath;

    /**
     * The edit handles stay visible for this long after the latest touch or text-size change.
     */
    private final int delayMillis = 5000;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built this
     * model; hideHandlesTask is posted here and removed in onCleared.
     */
    private Handler handler;
    private Runnable hideHandlesTask;
    /**
     * host and context are set to the same object in bindCanvas; context and canvasLayout stay
     * null until then.
     */
    private PictorialHost host;
    private Context context;
    private RelativeLayout canvasLayout;

    /**
     * True while a request started by onAddImageClicked is in progress, rather than by a direct
     * slot click; the result, cancel and decode paths read it to decide whether slots advance or
     * are hidden again.
     */
    private boolean awaitingImage = false;
    /**
     * Not reassigned anywhere in this class, so any successful fill of slot 1 resets imageSlot to
     * 0 and shows the add-image button.
     */
    private boolean initialAllowed = true;
    /**
     * Next slot the add-image button fills: 0 targets image view 2, 1 targets view 3, 2 targets
     * view 4. The decode paths advance it after a slot is filled while awaitingImage is set.
     */
    private int imageSlot = 0;

    private DirectoryResolver directoryResolver = null;
    /**
     * PNG written by the latest saveCanvasAsPng, or null when no album directory was available;
     * sharePictorial shares this file.
     */
    private File savedFile = null;
    /**
     * Last added or touched text layer, the target of color, size, removal and drop placement.
     */
    private TextView selectedTextView = null;
    /**
     * Slot view that the pending pick or capture will fill; cleared when the source dialog or the
     * result is cancelled.
     */
    private ImageView targetImageView = null;

    public PictorialViewModel(
            @NonNull Application application,
            PictorialHost host
    ) {
        super(application);

        // Provisional host; bindCanvas replaces it with the bound context.
        this.host = host;

        directoryResolver = new DefaultStorageHelper();
        handler = new Handler();
        // The lambda reads this.host when it runs, so it uses whichever host bindCanvas installed
        // last.
        hideHandlesTask = () -> hideEditHandles(this.host);
    }

    /**
     * Opens this app's system details page so the user can grant storage access by hand; no
     * handler for request code 12345 appears in this class, and the package name comes from the
     * context set in bindCanvas.
     */
    private void openAppSettings(Activity activity, DialogInterface dialog, int id) {
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);

        activity.startActivityForResult(intent, 12345);
    }

    /**
     * Negative action of the rationale dialog: the user declined, so the screen is closed.
     */
    private static void exitActivity(Activity activity, DialogInterface dialog, int id) {
        dialog.dismiss();
        activity.finish();
    }

    private static void hideEditHandles(PictorialHost host) {
        host.setEditHandlesVisible(false);
    }

    /**
     * Color-picker callback; it colors whichever text view is selected when the picker returns.
     */
    private void applyTextColor(Integer color) {
        selectedTextView.setTextColor(color);
    }

    public static String[] getStoragePermissions() {
        // For example, on an API 33 device this returns mediaPermissions, on API 30
        // storagePermissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions;
    }

    /**
     * Swaps each URLSpan for a UrlClickSpan over the same range. The given Spannable is changed in
     * place and returned, so the host's input text object carries the new spans too.
     */
    private Spannable replaceUrlSpans(Spannable original) {
        URLSpan[] existingSpans = original.getSpans(0, original.length(), URLSpan.class);

        for (URLSpan span : existingSpans) {
            int start = original.getSpanStart(span);
            int end = original.getSpanEnd(span);
            original.removeSpan(span);
            original.setSpan(new UrlClickSpan(span.getURL()), start, end, 0);
        }
        return original;
    }

    private void checkPermissionsAndPick() {
        // AppUtils.usesMediaPermissions selects which pair is checked. When either permission of
        // that pair is missing, the full set from getStoragePermissions is requested under code
        // 1112 and onRequestPermissionsResult continues the flow; otherwise the source dialog
        // opens at once.
        if (AppUtils.usesMediaPermissions()) {
            if (!AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES, this.context) || !AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO, this.context)) {
                // The cast requires the bound context to be an Activity.
                ActivityCompat.requestPermissions((Activity) this.context, getStoragePermissions(), 1112);
            } else {
                showImageSourceDialog();
            }
        } else if (!AppUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, this.context) || !AppUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this.context)) {
            ActivityCompat.requestPermissions((Activity) this.context, getStoragePermissions(), 1112);
        } else {
            showImageSourceDialog();
        }
    }

    private void showImageSourceDialog() {
        // onImageOptionSelected matches these labels by text, so a renamed label must change in
        // both places.
        final CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Add Photo!");
        builder.setOnCancelListener(dialog -> onImageDialogCancel(dialog));
        builder.setItems(options, (dialog, item) -> onImageOptionSelected(options, dialog, item));
        builder.show();
    }

    /**
     * Back or outside-touch cancel: drops the pending request so no slot stays marked as awaiting
     * an image.
     */
    private void onImageDialogCancel(DialogInterface dialog) {
        if (this.awaitingImage) {
            this.awaitingImage = false;
        }
        this.targetImageView = null;
    }

    /**
     * enableLayersUpTo runs before launching, so the target slot and those below it are visible
     * while the result is pending; a non-OK result makes handleActivityResult hide the new slot
     * again.
     */
    private void onImageOptionSelected(CharSequence[] options, DialogInterface dialog, int item) {
        if (options[item].equals("Take Photo")) {
            this.enableLayersUpTo();
            this.launchCamera(cameraRequestCode);
        } else if (options[item].equals("Choose from Library")) {
            this.enableLayersUpTo();
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickPhotoIntent.setType("image/*");
            host.startGalleryForResult(pickPhotoIntent, pickRequestCode);
        } else if (options[item].equals("Cancel")) {
            if (this.awaitingImage) {
                this.awaitingImage = false;
            }
            dialog.dismiss();
            this.targetImageView = null;
        }
    }

    /**
     * Decodes the camera file at imagePath into targetImageView after updating slot bookkeeping.
     * For example, add-image pressed with imageSlot 0 targets view 2 with awaitingImage true;
     * decoding sets imageSlot to 1, so the next press targets view 3. Filling view 4 from the add
     * button hides that button, since no slot remains.
     */
    private void decodeImageIntoView() {
        if (this.targetImageView.getId() == this.host.getImageViewId(1)) {
            if (this.awaitingImage || this.initialAllowed) {
                this.imageSlot = 0;
                this.host.setAddImageVisible(true);
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(2)) {
            if (this.awaitingImage) {
                this.imageSlot = 1;
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(3)) {
            if (this.awaitingImage) {
                this.imageSlot = 2;
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(4) && this.awaitingImage) {
            this.host.setAddImageVisible(false);
        }

        // Cleared here so a later direct slot click, which does not set the flag, is treated as a
        // replacement.
        this.awaitingImage = false;

        // A view that has not been laid out reports 0 here, which leaves scaleFactor at 1 and
        // decodes at full size.
        int targetW = this.targetImageView.getWidth();
        int targetH = this.targetImageView.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Bounds-only pass: BitmapFactory fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.imagePath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = 1;
        if (targetW > 0 && targetH > 0) {
            // Integer division, for example a 4000x3000 photo into a 1000x500 view gives min(4, 6)
            // = 4. A photo smaller than the view gives 0, which BitmapFactory treats like 1, and
            // values that are not powers of two are rounded down.
            scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        }

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath, bmOptions);
        if (bitmap != null) {
            this.targetImageView.setImageBitmap(bitmap);
        } else {
            System.out.println("null bit map.");
        }
    }

    private File prepareCaptureFile() throws IOException {
        // Records the path before the camera starts, so onCameraCaptured knows which file the
        // camera wrote.
        File imageFile = this.createImageFile();
        this.imagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    private void scheduleHandlesHide() {
        // Removing the pending task first restarts the timer, so handles hide delayMillis after
        // the latest call rather than the first.
        this.handler.removeCallbacks(this.hideHandlesTask);
        this.host.setEditHandlesVisible(true);
        this.handler.postDelayed(this.hideHandlesTask, this.delayMillis);
    }

    /**
     * Snapshots canvasLayout through its drawing cache into pictorial_<millis>.png in the album
     * directory, then asks the media scanner to index it. savedFile is left null when storage is
     * not mounted or the resolver returns no directory; a directory that cannot be created is only
     * logged, and the write is still tried.
     */
    private void saveCanvasAsPng() {
        File mediaStorageDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mediaStorageDir = this.directoryResolver.getAlbumDirectory(getAlbumName());
            // mkdirs returns false when the directory already exists, so the exists check
            // separates an existing directory from a failed creation.
            if (mediaStorageDir != null && !mediaStorageDir.mkdirs() && !mediaStorageDir.exists()) {
                Log.d("Camera app_name", "failed to create directory");
            }
        }
        if (mediaStorageDir == null) {
            this.savedFile = null;
            return;
        }

        String imageLocation = mediaStorageDir.getAbsolutePath();
        // getDrawingCache only yields a bitmap while the cache is enabled, so enabling comes
        // before the capture.
        this.canvasLayout.setDrawingCacheEnabled(true);

        Bitmap drawingCache = Bitmap.createBitmap(this.canvasLayout.getDrawingCache());
        imageLocation = imageLocation + File.separator + "pictorial_" + System.currentTimeMillis() + ".png";
        this.savedFile = new File(imageLocation);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(this.savedFile);
            // PNG is lossless, so BitmapFactory ignores the quality value 90 for this format.
            drawingCache.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Disabling releases the cached bitmap.
        this.canvasLayout.setDrawingCacheEnabled(false);

        // scanFileToGallery reads imagePath, so the PNG path is placed there for the scan and
        // cleared afterwards.
        this.imagePath = imageLocation;
        if (this.imagePath != null) {
            this.scanFileToGallery();
        }

        this.imagePath = null;
    }

    /**
     * Shows the frames and images up to the target slot; for example, target view 3 shows frames 1
     * and 2 and images 1 to 3. Frame calls stop at 2, and a target matching none of the four ids
     * changes nothing.
     */
    private void enableLayersUpTo() {
        if (this.targetImageView.getId() == this.host.getImageViewId(1)) {
            this.host.setFrameVisible(1, true);
            this.host.setImageVisible(1, true);
        } else if (this.targetImageView.getId() == this.host.getImageViewId(2)) {
            this.host.setFrameVisible(1, true);
            this.host.setFrameVisible(2, true);
            this.host.setImageVisible(1, true);
            this.host.setImageVisible(2, true);
        } else if (this.targetImageView.getId() == this.host.getImageViewId(3)) {
            this.host.setFrameVisible(1, true);
            this.host.setFrameVisible(2, true);
            this.host.setImageVisible(1, true);
            this.host.setImageVisible(2, true);
            this.host.setImageVisible(3, true);
        } else if (this.targetImageView.getId() == this.host.getImageViewId(4)) {
            this.host.setFrameVisible(1, true);
            this.host.setFrameVisible(2, true);
            this.host.setImageVisible(1, true);
            this.host.setImageVisible(2, true);
            this.host.setImageVisible(3, true);
            this.host.setImageVisible(4, true);
        }
    }

    private File createImageFile() throws IOException {
        // Gives names like IMG_<date>_<time>_<digits>.jpg; createTempFile adds the digits, so two
        // captures in the same second get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File albumF = this.getPictureDirectory();
        // A null directory from getPictureDirectory makes createTempFile use the default
        // temporary-file directory.
        return File.createTempFile(imageFileName, ".jpg", albumF);
    }

    /**
     * Dialog that cannot be dismissed by back or an outside touch, so the user must either open
     * settings or leave the screen.
     */
    private void showPermissionRationale(boolean onlyMessage) {
        Activity activity = (Activity) this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        TextView title = new TextView(this.context);
        title.setText("Permission required");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(this.context.getResources().getColor(ColorIds.permissionTitleBackground));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20.0F);
        String msg = this.context.getResources().getString(StringResourceIds.permissionRationaleMessage);
        CharSequence message = msg;
        // Html.fromHtml with flags exists from API 24 (N); below that the raw resource string is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        }

        builder.setCancelable(false)
                .setCustomTitle(title)
                .setMessage(message)
                .setPositiveButton("Open Settings",
                        (dialog, id) -> openAppSettings(activity, dialog, id))
                .setNegativeButton("Cancel", (dialog, id) -> exitActivity(activity, dialog, id));

        AlertDialog alert = builder.show();

        // The dialog's buttons and message view can only be found after show, hence the order. A
        // null transformation method shows the button labels as written rather than transformed.
        Button btn;
        btn = alert.findViewById(android.R.id.button1);
        btn.setTransformationMethod(null);

        btn = alert.findViewById(android.R.id.button2);
        btn.setTransformationMethod(null);

        TextView textView = alert.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);

        alert.show();
    }

    /**
     * The FileProvider content URI lets the camera app write into this app's file; the authority
     * string resource must match the provider declared for the app. On IOException imagePath is
     * cleared, so a later camera result does nothing.
     */
    private void launchCamera(int cameraRequestCode) {
        try {
            File f = this.prepareCaptureFile();
            this.imagePath = f.getAbsolutePath();
            // Stores the bound context in a static currentActivity field of another activity
            // class, which then serves as the context for getUriForFile.
            FillTheBlankMultipleAttemptsQuizActivity.currentActivity = (Activity) this.context;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    FillTheBlankMultipleAttemptsQuizActivity.currentActivity,
                    this.context.getString(StringResourceIds.fileProviderAuthority),
                    f
            ));
            this.host.startCameraForResult(intent, cameraRequestCode);
        } catch (IOException e) {
            e.printStackTrace();
            this.imagePath = null;
        }
    }

    /**
     * Broadcasts a scan request so the file at imagePath appears in gallery apps; imagePath must
     * be non-null when this runs.
     */
    private void scanFileToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(this.imagePath);
        mediaScanIntent.setData(Uri.fromFile(f));
        this.context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns the album directory, or null when storage is not mounted, the resolver returns none,
     * or the directory cannot be created.
     */
    private File getPictureDirectory() {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = this.directoryResolver.getAlbumDirectory(this.getAlbumName());
            if (file != null && !file.mkdirs() && !file.exists()) {
                Log.d("Camera app_name", "failed to create directory");
                return null;
            }
        } else {
            String albumName = this.context.getString(StringResourceIds.albumName);
            Log.v(albumName, "External storage is not mounted READ/WRITE.");
            file = null;
        }
        return file;
    }

    private String getAlbumName() {
        return this.context.getString(StringResourceIds.albumName);
    }

    private void onCameraCaptured() {
        // A null path means creating the capture file failed. Clearing it afterwards makes a
        // repeated result a no-op.
        if (this.imagePath != null) {
            this.decodeImageIntoView();
            this.scanFileToGallery();
            this.imagePath = null;
        }
    }

    /**
     * resultOk is the host's success code. On any other result, the visibility changes made by
     * enableLayersUpTo are undone: a cancelled add-image request for view 2 hides frame 2 and
     * image 2, while slot 1 is always shown again. targetImageView must be set here; it is only
     * cleared when the source dialog was cancelled, when no result follows.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int resultOk) {
        if (resultCode == resultOk) {
            if (requestCode == cameraRequestCode) {
                this.onCameraCaptured();
            } else if (requestCode == pickRequestCode) {
                // For the gallery pick, the chosen image arrives as a content URI in the result
                // intent.
                this.loadImageFromUri(data.getData());
            }
        } else {
            if (this.targetImageView.getId() == this.host.getImageViewId(1)) {
                this.host.setFrameVisible(1, true);
                this.host.setImageVisible(1, true);
            } else if (this.targetImageView.getId() == this.host.getImageViewId(2)) {
                if (this.awaitingImage) {
                    this.host.setFrameVisible(2, false);
                    this.host.setImageVisible(2, false);
                }
            } else if (this.targetImageView.getId() == this.host.getImageViewId(3)) {
                if (this.awaitingImage) {
                    this.host.setImageVisible(3, false);
                }
            } else if (this.targetImageView.getId() == this.host.getImageViewId(4) && this.awaitingImage) {
                this.host.setImageVisible(4, false);
            }

            if (this.awaitingImage) {
                this.awaitingImage = false;
            }

            this.targetImageView = null;
        }
    }

    /**
     * Input that is empty after trimming is rejected with a toast. Otherwise a centered 20 sp
     * black text view on a transparent background is added to the canvas, becomes the selection,
     * and the input is cleared before the host is told.
     */
    public void addTextLayer() {
        if (!this.host.getInputText().toString().trim().equalsIgnoreCase("")) {
            TextView mtextView = new TextView(this.context);
            Spannable text = replaceUrlSpans(this.host.getInputText());
            mtextView.setText(text);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mtextView.setLayoutParams(layoutParams);
            mtextView.setGravity(Gravity.CENTER);
            mtextView.setPadding(7, 2, 7, 2);
            mtextView.setTextColor(Color.BLACK);
            mtextView.setBackgroundColor(Color.TRANSPARENT);

            // Measure so the view has dimensions before layout
            mtextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // Each layer gets its own listener, which selects it on touch and starts the drag
            // handled by PictorialDragListener.
            mtextView.setOnTouchListener(new TextTouchListener());
            this.canvasLayout.addView(mtextView);
            this.selectedTextView = mtextView;
            this.host.setInputText("");
            this.host.onTextAdded();
        } else {
            Toast toast = Toast.makeText(this.context, "Enter Text First", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void onAddImageClicked() {
        // Set before dispatch, so the result and cancel paths treat this as filling a new slot.
        this.awaitingImage = true;
        if (this.imageSlot == 0) {
            this.targetImageView = null;
            this.targetImageView = this.host.getImageView(2);
            this.checkPermissionsAndPick();
        } else if (this.imageSlot == 1) {
            this.targetImageView = null;
            this.targetImageView = this.host.getImageView(3);
            this.checkPermissionsAndPick();
        } else if (this.imageSlot == 2) {
            this.targetImageView = null;
            this.targetImageView = this.host.getImageView(4);
            this.checkPermissionsAndPick();
        }
    }

    /**
     * Needs a selected text layer; the picker opens with a fixed initial color and applies the
     * choice through applyTextColor.
     */
    public void pickTextColor() {
        if (this.selectedTextView != null) {
            ColorPickerDialog mColorPickerDialog =
                    new ColorPickerDialog(
                            this.context,
                            -12285748,
                            color -> applyTextColor(color)
                    );
            mColorPickerDialog.setTitle("Pick a color");
            mColorPickerDialog.show();
        } else {
            Toast toast = Toast.makeText(this.context, "Select Text First", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void removeTextLayer() {
        if (this.selectedTextView != null) {
            // The view is hidden rather than removed, so it stays among canvasLayout's children
            // but is not drawn into a saved PNG.
            this.selectedTextView.setVisibility(View.GONE);
            this.selectedTextView = null;
        }
        this.host.setEditHandlesVisible(false);
    }

    public void saveToGallery() {
        // The canvas counts as non-empty when a text layer is selected or an image target is set.
        if (this.selectedTextView != null || this.targetImageView != null) {
            this.saveCanvasAsPng();
            Toast toast = Toast.makeText(this.context, "Pictorial Saved", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(this.context, "Create pictorial before saving", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Writes a fresh PNG on every share, then sends it as a FileProvider content URI through a
     * chooser; it stops without a message when no file was written.
     */
    public void sharePictorial() {
        if (this.selectedTextView != null || this.targetImageView != null) {
            this.saveCanvasAsPng();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            File f = this.savedFile;
            if (f == null) return;
            Uri contentUri = FileProvider.getUriForFile(this.context, this.context.getString(StringResourceIds.fileProviderAuthority), f);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            this.context.startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } else {
            Toast toast = Toast.makeText(this.context, "Create pictorial before sharing", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Direct slot clicks leave awaitingImage false, so a cancelled result keeps the slot visible
     * and a successful one advances imageSlot only for slot 1.
     */
    public void onSlot1Clicked() {
        this.targetImageView = null;
        this.targetImageView = this.host.getImageView(1);
        this.checkPermissionsAndPick();
    }

    public void onSlot2Clicked() {
        this.targetImageView = null;
        this.targetImageView = this.host.getImageView(2);
        this.checkPermissionsAndPick();
    }

    public void onSlot3Clicked() {
        this.targetImageView = null;
        this.targetImageView = this.host.getImageView(3);
        this.checkPermissionsAndPick();
    }

    public void onSlot4Clicked() {
        this.targetImageView = null;
        this.targetImageView = this.host.getImageView(4);
        this.checkPermissionsAndPick();
    }

    /**
     * 1112 matches the request code used by checkPermissionsAndPick. Only the first grant result
     * is checked.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                // Below API 29 every denial shows the retry dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    AppUtils.showPermissionDeniedDialog((Activity) context, new PermissionCallback() {
                        @Override
                        public void onNegative() {

                        }

                        @Override
                        public void onPositive() {
                            // Re-requests under the same code, so the answer comes back through
                            // this method.
                            ActivityCompat.requestPermissions((Activity) context, getStoragePermissions(), 1112);
                        }
                    });
                } else {
                    // Counts denials in the "myPref" preferences; the count is not reset in this
                    // class. The first denial gives 1 and the retry dialog, the second gives 2 and
                    // the settings rationale, as does every later one.
                    SharedPreferences prefs = context.getSharedPreferences(
                            "myPref", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = prefs.edit();
                    int denyCount = prefs.getInt("location_pernission_deny_count", 0) + 1;
                    editor.putInt("location_pernission_deny_count", denyCount).apply();

                    System.out.println("Contribute update : fragment : place : denied");


                    if (denyCount >= 2) {
                        showPermissionRationale(false);
                    } else {
                        AppUtils.showPermissionDeniedDialog((Activity) context, new PermissionCallback() {
                            @Override
                            public void onNegative() {

                            }

                            @Override
                            public void onPositive() {
                                ActivityCompat.requestPermissions((Activity) context, getStoragePermissions(), 1112);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Maps a 0–100 progress value onto 13–70 sp using integer arithmetic. For example, 0 gives 13,
     * 50 gives 13 + 28 = 41 and 100 gives 70.
     */
    public void onTextSizeChanged(int progress) {
        // Keeps the handles visible while the size is adjusted; selectedTextView must be non-null.
        this.scheduleHandlesHide();
        int val = progress * 57 / 100;
        this.selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + val);
    }

    /**
     * Same slot bookkeeping and scaling as decodeImageIntoView, but the source is a content URI.
     * The stream is opened twice, because the bounds-only pass consumes the first stream.
     */
    public void loadImageFromUri(Uri selectedImageUri) {
        if (this.targetImageView.getId() == this.host.getImageViewId(1)) {
            if (this.awaitingImage || this.initialAllowed) {
                this.imageSlot = 0;
                this.host.setAddImageVisible(true);
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(2)) {
            if (this.awaitingImage) {
                this.imageSlot = 1;
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(3)) {
            if (this.awaitingImage) {
                this.imageSlot = 2;
            }
        } else if (this.targetImageView.getId() == this.host.getImageViewId(4) && this.awaitingImage) {
            this.host.setAddImageVisible(false);
        }

        this.awaitingImage = false;

        int targetW = this.targetImageView.getWidth();
        int targetH = this.targetImageView.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            is = this.context.getContentResolver().openInputStream(selectedImageUri);
            BitmapFactory.decodeStream(is, null, bmOptions);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = 1;
        if (targetW > 0 && targetH > 0) {
            scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        }

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        // Stores the bound context in the same static currentActivity field used by launchCamera,
        // whose content resolver then opens the second stream.
        FillTheBlankMultipleAttemptsQuizActivity.currentActivity = (Activity) this.context;

        try {
            is = FillTheBlankMultipleAttemptsQuizActivity.currentActivity.getContentResolver().openInputStream(selectedImageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, bmOptions);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            this.targetImageView.setImageBitmap(bitmap);
        } else {
            System.out.println("null bit map.");
        }
    }

    /**
     * Must run before any other call, because context and canvasLayout are used throughout. The
     * context is the host too, so a screen recreated on rotation replaces the one kept here.
     */
    public void bindCanvas(Context context, RelativeLayout canvasLayout) {
        // The context must implement PictorialHost and be an Activity, since it is cast to both.
        this.host = (PictorialHost) context;
        this.context = context;
        this.canvasLayout = canvasLayout;

        // Drops of text layers dragged within the canvas are placed by this listener.
        canvasLayout.setOnDragListener(new PictorialDragListener());
    }

    @Override
    protected void onCleared() {
        // Removes the pending hide task so it does not run after the model is cleared.
        this.handler.removeCallbacks(this.hideHandlesTask);
    }

    /**
     * Any touch selects the touched text view and restarts the hide timer. Touch down shows a
     * selection background and starts a platform drag with the view as local state; touch up
     * clears the background. Returning true consumes every event so later events in the gesture
     * reach this listener.
     */
    private final class TextTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            TextView tv = (TextView) view;
            selectedTextView = null;
            selectedTextView = tv;

            scheduleHandlesHide();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tv.setBackground(context.getResources().getDrawable(DrawableIds.selectedTextBackground));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                tv.setBackground(null);
            }

            if (event.getPointerCount() == 1) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    System.out.println("pointer index" + event.getPointerCount());
                    if (event.getPointerCount() == 1) {
                        // The clip data is empty, since the drop listener uses only the drop
                        // position.
                        ClipData clipData = ClipData.newPlainText("", "");
                        try {
                            view.startDrag(clipData, new View.DragShadowBuilder(view), view, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        System.out.println("pointer count increased");
                    }
                }
                System.out.println("one pointer down");
            }
            return true;
        }
    }

    /**
     * On drop, centers the selected text view on the drop point and clamps it inside the canvas.
     * For example, with a canvas 1000 wide and a view 200 wide, a drop at x = 950 gives 850, above
     * the limit of 800, so x becomes 800; a drop at x = 50 gives -50, so x becomes 0. The y axis
     * is handled the same way.
     */
    private class PictorialDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    int halfWidth;
                    int halfHeight;
                    try {
                        System.out.println("Text Size" + selectedTextView.getTextSize());
                        halfWidth = selectedTextView.getWidth() / 2;
                        halfHeight = selectedTextView.getHeight() / 2;
                        if (event.getX() - halfWidth >= 0.0F
                                && event.getX() - halfWidth <= canvasLayout.getWidth() - selectedTextView.getWidth()) {
                            selectedTextView.setX(event.getX() - halfWidth);
                        } else if (event.getX() - halfWidth < 0.0F) {
                            selectedTextView.setX(0.0F);
                        } else if (event.getX() - halfWidth > canvasLayout.getWidth() - selectedTextView.getWidth()) {
                            selectedTextView.setX(canvasLayout.getWidth() - selectedTextView.getWidth());
                        }

                        if (event.getY() - halfHeight >= 0.0F
                                && event.getY() - halfHeight <= canvasLayout.getHeight() - selectedTextView.getHeight()) {
                            selectedTextView.setY(event.getY() - halfHeight);
                        } else if (event.getY() - halfHeight < 0.0F) {
                            selectedTextView.setY(0.0F);
                        } else if (event.getY() - halfHeight > canvasLayout.getHeight() - selectedTextView.getHeight()) {
                            selectedTextView.setY(canvasLayout.getHeight() - selectedTextView.getHeight());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                default:
                    break;
                // Clears the selection background set on touch down once the drag finishes.
                case DragEvent.ACTION_DRAG_ENDED:
                    selectedTextView.setBackground(null);
            }

            // Returning true, including for ACTION_DRAG_STARTED, is what keeps the platform
            // delivering the later drag events, including the drop.
            return true;
        }
    }
}
