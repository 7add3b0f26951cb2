/*
 * Lets the user pick several images from the device's shared image store and hands their file
 * paths back to the calling screen. After storage or media permission is granted, a MediaStore
 * query fills a two-column grid whose adapter records checkbox states in the shared checkedItems
 * array, keyed by position. The Done button turns the checked positions into paths in
 * selectedPaths, and finish() always returns RESULT_OK with that list under "imagePath". The query
 * cursor is kept in imageCursor so onDestroy can close it, and the grid's end-reached callback may
 * reread it.
 */
package com.seltavik.ld.dict.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.listeners.PermissionCallback;

import res.R;

import app.database.AppUtils;

import java.util.ArrayList;

public class MultiPhotoSelectActivity extends ActionBarImplementation {
    /**
     * Storage permissions requested below API 33 (TIRAMISU); getRequiredPermissions picks between
     * this array and mediaPermissions.
     */
    public static String[] legacyStoragePermissions =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] mediaPermissions =
            new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Row count above which the end-reached callback rereads the cursor, e.g. with 6000 images the
     * callback reloads, with 4000 it never does.
     */
    private int imageLimit = 5000;
    /**
     * Set to false after the first reload so binding the last item again does not repeat it.
     */
    private boolean fullLoadPending = true;
    private ArrayList imagePaths;
    private ImageAdapter imageAdapter;
    /**
     * Created by ImageAdapter's constructor and written by its checkbox listener; the Done button
     * reads it by grid position, and positions never checked read as false.
     */
    SparseBooleanArray checkedItems;
    private ArrayList selectedPaths;
    SharedPreferences preferences;
    private LinearLayout rootLayout;
    private Cursor imageCursor;

    /**
     * Asks only for the row id and file path columns, with no selection or sort order, so rows
     * come in the provider's default order; a null cursor is passed on and produces an empty grid.
     */
    private void loadImages() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        imageCursor = getContentResolver().query(imageUri, columns, null, null, null);
        setupImageGrid(imageCursor);
    }

    /**
     * Moves to each index with moveToPosition, so it works no matter where an earlier pass left
     * the cursor. With limited set, it stops at the smaller of the row count and imageLimit.
     */
    private ArrayList readImagePaths(Cursor cursor, boolean limited) {
        ArrayList paths = new ArrayList<>();
        for (int i = 0; limited ? (i < cursor.getCount() && i < imageLimit) : (i < cursor.getCount()); ++i) {
            cursor.moveToPosition(i);
            paths.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        return paths;
    }

    private void setupImageGrid(Cursor cursor) {
        imagePaths = new ArrayList();
        if (cursor != null) {
            // getColumnIndexOrThrow fails at once if the path column is absent, instead of reading
            // a -1 index in the loop.
            int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(dataColumnIndex);
                imagePaths.add(imagePath);
            }

        }
        System.out.println("Total image to load:" + imagePaths.size());
        // Taken before any reload and captured by the listener below; it is 0 when the query
        // returned null, so no reload can start then.
        int totalCount = cursor != null ? cursor.getCount() : 0;
        RecyclerView gridView = (RecyclerView) findViewById(R.id.gv_select);
        gridView.setHasFixedSize(false);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        // The cursor stays open until onDestroy, because the listener may still read from it.
        imageAdapter = new ImageAdapter(this, imagePaths, new MultiPhotoSelectActivity.EndReachedListener() {
            @Override
            public void onLastItemBound() {
                // Reloads the whole list once the end of the grid is reached
                if (fullLoadPending && totalCount > imageLimit) {
                    fullLoadPending = false;
                    imagePaths = readImagePaths(cursor, false);
                    cursor.close();
                    // Posting delays the notify calls until the current bind pass has finished,
                    // because RecyclerView rejects adapter change notifications while it is
                    // computing a layout, and this callback runs from inside onBindViewHolder.
                    gridView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageAdapter.notifyItemChanged(imagePaths.size() - 1);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        gridView.setAdapter(imageAdapter);
        selectedPaths = new ArrayList();
        Button done = (Button) findViewById(R.id.camera_done);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every path index and keeps those marked true in checkedItems, appending
                // them to selectedPaths in grid order.
                int len = imagePaths.size();
                for (int i = 0; i < len; i++) {
                    if (checkedItems.get(i)) {
                        selectedPaths.add(imagePaths.get(i));
                        System.out.println("new select path " + imagePaths.get(i));
                    }
                }
                // The toast only informs the user; finish() still runs and returns an empty list.
                if (selectedPaths.size() == 0 && selectedPaths.isEmpty()) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You have not selected any image", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                finish();
            }
        });
    }

    interface EndReachedListener {
        void onLastItemBound();
    }

    /**
     * On API 33 and above the three granular media permissions are requested; older versions get
     * the two legacy storage permissions.
     */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return mediaPermissions;
        } else {
            return legacyStoragePermissions;
        }
    }

    /**
     * The "SYSTEMDEFAULT" preference is compared without regard to case: DARKMODE dims rootLayout
     * to 0.3 alpha, LIGHTMODE restores full opacity, and any other value follows the system
     * night-mode bits. If those bits are neither yes nor no, the alpha is left as it is.
     */
    private void applyTheme(SharedPreferences preferences) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(0.3f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootLayout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                rootLayout.setAlpha(0.3f);
            } else if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                rootLayout.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void finish() {
        // Both branches attach the same extra and differ only in the log line, so the caller
        // always receives "imagePath", holding null if the grid was never built.
        Intent result = new Intent();
        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            result.putExtra("imagePath", selectedPaths);
            System.out.println("journalism on Activity result is imagepath is not empty on call finish");
        } else {
            result.putExtra("imagePath", selectedPaths);
            System.out.println("journalism on Activity result is imagepath is empty on call finish");
        }
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_image_pick);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        setupActionBar("Select Image", null, null, true);
        optionsMenuEnabled = false;
        // AppUtils.usesMediaPermissions() picks which permissions are checked. If the two checked
        // ones are held, images load at once; otherwise the request goes out with code 1112 and
        // loading waits for onRequestPermissionsResult.
        if (AppUtils.usesMediaPermissions()) {
            if (AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES, MultiPhotoSelectActivity.this) && AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO, MultiPhotoSelectActivity.this)) {
                loadImages();
            } else {
                ActivityCompat.requestPermissions(MultiPhotoSelectActivity.this, MultiPhotoSelectActivity.getRequiredPermissions(), 1112);
            }
        } else {
            if (AppUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, MultiPhotoSelectActivity.this) && AppUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, MultiPhotoSelectActivity.this)) {
                loadImages();
            } else {
                ActivityCompat.requestPermissions(MultiPhotoSelectActivity.this, MultiPhotoSelectActivity.getRequiredPermissions(), 1112);
            }
        }
        // Runs after setContentView, which rootLayout depends on.
        applyTheme(preferences);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1112: {
                // Only the first grant result is checked. A denial shows a dialog whose positive
                // choice asks again with the same code and whose negative choice closes the screen
                // with an empty result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                } else {
                    AppUtils.showPermissionDeniedDialog(MultiPhotoSelectActivity.this, new PermissionCallback() {
                        @Override
                        public void onNegative() {
                            finish();
                        }

                        @Override
                        public void onPositive() {
                            ActivityCompat.requestPermissions(MultiPhotoSelectActivity.this, MultiPhotoSelectActivity.getRequiredPermissions(), 1112);
                        }
                    });
                }
            }
            return;
        }
    }

    @Override
    protected void onStart() {
        try {
            AnalyticsTracker.getInstance(MultiPhotoSelectActivity.this).trackScreen("Multi Photo Select Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Null when permission was never granted, because loadImages did not run.
        if (imageCursor != null) imageCursor.close();
        super.onDestroy();
    }

    /**
     * Binds one path per cell, restoring each checkbox from checkedItems by position so recycled
     * views show the right state, and calls endListener once the last position is bound.
     */
    public class ImageAdapter extends RecyclerView.Adapter<MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder> {
        MultiPhotoSelectActivity.EndReachedListener endListener;
        Context context;
        ArrayList paths;
        LayoutInflater inflater;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            CheckBox checkBox;

            public ImageViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.itemCheckBox);
                thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            }
        }

        /**
         * Replaces the activity's checkedItems with a new empty array, so building a new adapter
         * clears all earlier selections.
         */
        public ImageAdapter(Context c, ArrayList imagePaths, MultiPhotoSelectActivity.EndReachedListener endListener) {
            this.context = c;
            inflater = LayoutInflater.from(c);
            checkedItems = new SparseBooleanArray();
            this.paths = imagePaths;
            this.endListener = endListener;
        }

        @Override
        public MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.camera_grid_item, null));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public void onBindViewHolder(MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * One listener is shared by all cells; it finds the cell's position from the Integer tag
         * set in bindItem.
         */
        CompoundButton.OnCheckedChangeListener onCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedItems.put((Integer) buttonView.getTag(), isChecked);
            }
        };

        public void bindItem(MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder holder, int position) {
            ActionBarImplementation.loadImage(MultiPhotoSelectActivity.this, (String) paths.get(position), holder.thumbnail);
            // The tag is set before setChecked so that if the shared listener fires during it, the
            // value is stored under the new position, and that value equals the one just read, so
            // checkedItems is unchanged.
            holder.checkBox.setTag(position);
            holder.checkBox.setChecked(MultiPhotoSelectActivity.this.checkedItems.get(position));
            holder.checkBox.setOnCheckedChangeListener(onCheckedListener);
            holder.checkBox.setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.checkbox_style));
            // Tapping the thumbnail clicks the checkbox, so selection goes through the same
            // listener as a direct tap on the checkbox.
            holder.thumbnail.setOnClickListener(v -> performItemClick(holder, v));

            // Fires on every bind of the final position, including after scrolling back to it; the
            // callback's own flag stops a second reload.
            if (position == getItemCount() - 1) {
                endListener.onLastItemBound();
            }
        }

        private static void performItemClick(MultiPhotoSelectActivity.ImageAdapter.ImageViewHolder holder, View view) {
            holder.checkBox.performClick();
        }

    }
}
