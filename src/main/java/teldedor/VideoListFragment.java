/*
 * Shows the stored video file paths for one title in a grid, and lets the user add videos from the
 * camera or a picker, play one, or delete a checked set. onActivityCreated reads the title id from
 * the arguments and starts LoadVideosTask, whose onPostExecute swaps in the path list, its count,
 * a selection array of the same length and a new adapter. Camera and picker results come back
 * through onActivityResult, which rereads the store, inserts a new path if it is absent, prunes
 * entries whose files are gone and rebuilds the grid. videoPaths, videoCount and selectedItems are
 * shared by the fragment, the adapter and the action-mode callback, and are kept the same length
 * by replacing the array and adapter whenever the list changes. Checking a box opens an action
 * mode whose delete item, like a long press on a thumbnail, asks for confirmation first.
 */
package teldedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.BreakingNewsAddActivity;

import app.database.LocalDataStore;
import app.resids.R;

import drawables.DrawableLoader;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import utils.UriPathResolver;

public class VideoListFragment extends Fragment {
    private GridView gridView;
    private VideoGridAdapter videoAdapter;
    private LinearLayout rootLayout;
    /**
     * One flag per grid position: index i is the checked state of videoPaths index i. The adapter
     * reads it when binding and toggleSelection flips it, so it must be reallocated whenever the
     * list length changes.
     */
    boolean[] selectedItems;
    private LocalDataStore videoDatabase = null;
    /**
     * Cached size of videoPaths and the value getCount reports; if it runs ahead of the list,
     * getView indexes past the end.
     */
    private int videoCount;
    /**
     * Key read from the "title" argument; every load, insert and delete against the store is
     * scoped to it.
     */
    private int titleId;
    /**
     * Raw list of path strings, each cast to String where read; it is replaced, not merged, on
     * every reload from the store.
     */
    private List videoPaths;
    /**
     * Zero while no action mode is open. toggleSelection starts a mode only at zero and then sets
     * it to one, and onDestroyActionMode sets it back so the next tap can open a new mode.
     */
    private int actionModeStarts;
    private ActionMode actionMode;
    /**
     * Request codes are matched in onActivityResult to tell picker results from camera results.
     */
    private static final int REQUEST_VIDEO_PICKER = 104;
    private static final int REQUEST_VIDEO_CAPTURE = 103;

    public VideoListFragment() {
    }

    /**
     * This handles a camera result: it resolves the returned URI to a file path, stores a resolved
     * path for this title unless it is already there, then drops entries whose files are gone and
     * rebuilds the grid.
     */
    private void handleCapturedVideo(Intent data) {
        Uri selectedVideo = data.getData();
        String videoPath = getPathFromUri(getActivity(), selectedVideo);

        // The store is reread so the duplicate check covers every path stored for the title, not
        // just those the grid currently shows.
        videoPaths.clear();
        videoPaths = videoDatabase.getInstaNewsVideos(titleId);

        boolean alreadyExist = false;

        for (int i = 0; i < videoPaths.size(); i++) {
            String path = (String) videoPaths.get(i);

            // The match ignores case, so paths differing only in letter case count as the same
            // video; the loop keeps scanning after a match but the flag stays set.
            if (path.equalsIgnoreCase(videoPath)) {
                alreadyExist = true;
            }
        }

        if (!alreadyExist) {
            // A null path is neither stored nor shown, and no message is given.
            if (videoPath != null) {
                videoDatabase.insertInstaNewsVideo(videoPath, this.titleId);
                videoPaths.add(videoPath);
            }
        } else {
            Toast.makeText(getActivity(), "Video already exist", Toast.LENGTH_SHORT).show();
        }

        videoCount = videoPaths.size();

        // drop stored entries whose files no longer exist
        for (int i = 0; i < videoPaths.size(); i++) {
            File videoFile = new File((String) videoPaths.get(i));
            if (!videoFile.exists()) {
                videoDatabase.deleteInstaNewsVideo((String) videoPaths.get(i), titleId);
                videoPaths.remove(i);
                // remove(i) shifts the next element down into index i, so stepping back re-checks
                // that slot; with [a, b, c] where a and b are missing, a goes at i=0, i returns to
                // 0, b is found there and removed, then c is checked.
                i--;
            }
        }
        videoCount = videoPaths.size();

        // The selection array is sized to the pruned list so getView's selectedItems[position]
        // stays in bounds; earlier checks are dropped.
        selectedItems = new boolean[videoCount];
        videoAdapter = new VideoGridAdapter();
        gridView.setAdapter(videoAdapter);
    }

    /**
     * Deletes every checked path from the store, using the flag's index to find the path, then
     * reloads through LoadVideosTask rather than editing videoPaths in place, so the list, count,
     * array and adapter are replaced together on the main thread. Finishing the mode runs
     * onDestroyActionMode, which clears the flags and resets actionModeStarts.
     */
    private void deleteSelectedVideos(Dialog dialog, ActionMode mode, View v) {
        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i]) {
                videoDatabase.deleteInstaNewsVideo((String) videoPaths.get(i), titleId);
            }
        }

        new LoadVideosTask().execute();
        getActivity().supportInvalidateOptionsMenu();
        dialog.dismiss();
        mode.finish();
    }

    /**
     * Cancel handler for the delete confirmation; it only closes the dialog and leaves the checks
     * and the action mode as they are.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An analytics failure is caught and printed so it cannot stop the recorder from launching.
     */
    private void openCameraRecorder(Dialog dialog, View v) {
        try {
            AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_Seemore_AddVideosCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starting from the fragment routes the result to this fragment's onActivityResult under
        // REQUEST_VIDEO_CAPTURE.
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
        dialog.dismiss();
    }

    /**
     * Cancel handler for the add-videos dialog; nothing is launched.
     */
    private static void cancelDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Drives the contextual bar shown while items are checked; its title is kept current by
     * updateSelectionCount.
     */
    public class SelectionActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.delete) {
                // Delete goes through the confirmation dialog, passing this mode so the dialog can
                // finish it once deletion is done.
                showDeleteConfirmation(mode);
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_selected, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting lets the next checkbox tap open a fresh action mode.
            actionModeStarts = 0;

            for (int i = 0; i < selectedItems.length; i++) {
                if (selectedItems[i]) {
                    selectedItems[i] = false;
                }
            }

            // Redraws so every visible checkbox shows the cleared state.
            videoAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed on prepare.
            return false;
        }
    }

    /**
     * Child views cached as the tag of each recycled cell so getView skips findViewById on reuse;
     * position holds the index last bound to the cell.
     */
    class ViewHolder {
        CheckBox checkBox;
        int position;
        ImageView frameView;
        ImageView thumbnailView;
    }

    public class VideoGridAdapter extends BaseAdapter {
        int lastPosition = 0;
        private LayoutInflater inflater;

        public VideoGridAdapter() {
            notifyDataSetChanged();
        }

        /**
         * getView sets each checkbox's view id to its grid position, so the id indexes
         * selectedItems directly. The flag is flipped and the box is set to match; for example,
         * tapping the box at position 2 with [false, false, false] gives [false, false, true] and
         * the title "1 selected".
         */
        private void toggleSelection(View v) {
            CheckBox checkBox = (CheckBox) v;
            int selectedIndex = checkBox.getId();

            if (selectedItems[selectedIndex]) {
                checkBox.setChecked(false);
                selectedItems[selectedIndex] = false;
            } else {
                checkBox.setChecked(true);
                selectedItems[selectedIndex] = true;
            }

            if (actionModeStarts == 0) {
                // The cast requires the host activity to be a BreakingNewsAddActivity, or it
                // throws ClassCastException; later taps reuse the stored actionMode.
                actionMode = ((BreakingNewsAddActivity) getActivity()).startSupportActionMode(new SelectionActionModeCallback());
                actionModeStarts = actionModeStarts + 1;
            }

            updateSelectionCount();
        }

        private void playVideo(int position, View v) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse((String) videoPaths.get(position)), "video/*");
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No Support", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Stops at the first checked flag and opens the confirmation with the current actionMode;
         * with nothing checked it shows a hint. Both paths return true, so the long press is
         * consumed and no click follows it.
         */
        private boolean onVideoLongClick(View v) {
            for (int i = 0; i < selectedItems.length; i++) {
                if (selectedItems[i]) {
                    showDeleteConfirmation(actionMode);
                    return true;
                }
            }

            Toast.makeText(getActivity(), "Select videos to delete", Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public int getCount() {
            // Reports the cached videoCount rather than videoPaths.size(), so every change to the
            // list must update both.
            return videoCount;
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself, not the path; callers have to look up videoPaths on
            // their own.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoListFragment.ViewHolder holder;
            if (convertView == null) {
                holder = new VideoListFragment.ViewHolder();
                // The inflater is fetched from the activity only when a new cell has to be
                // created.
                this.inflater = (LayoutInflater) VideoListFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = this.inflater.inflate(R.layout.video_item, null);
                holder.frameView = (ImageView) convertView.findViewById(R.id.imgQueue2);
                holder.thumbnailView = (ImageView) convertView.findViewById(R.id.ivImage);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                holder.checkBox.setButtonDrawable(DrawableLoader.loadDrawable(VideoListFragment.this.getActivity(), R.drawable.checkbox_bg));
                convertView.setTag(holder);
            } else {
                holder = (VideoListFragment.ViewHolder) convertView.getTag();
            }

            // Ids are reassigned on every bind because recycled cells move between positions, and
            // toggleSelection reads the checkbox id to find its flag.
            holder.checkBox.setId(position);
            holder.thumbnailView.setId(position);
            // The listener reads the view id at tap time, so it stays correct after the cell is
            // recycled.
            holder.checkBox.setOnClickListener((v) -> {
                toggleSelection(v);
            });

            holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The lookup runs on every bind, matching the stored path exactly against the DATA
            // column.
            String[] projection = {MediaStore.Video.Media._ID};
            String[] selectionArgs = {(String) videoPaths.get(position)};
            Cursor cursor = getContext().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Video.Media.DATA + "=?",
                    selectionArgs,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                long videoId = cursor.getLong(columnIndex);
                Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
                // The cursor is closed here on the found branch and separately in the fallback
                // branch, so a non-null cursor is closed either way.
                cursor.close();

                if (videoUri != null) {
                    Glide.with(VideoListFragment.this.getContext()).load(videoUri).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(holder.thumbnailView);
                }
            } else {
                // Files not indexed by MediaStore fall back to a thumbnail built from the file
                // path on the calling (main) thread, at the smallest thumbnail size.
                File file = new File((String) videoPaths.get(position));
                String videoPath = file.getAbsolutePath();
                // A null bitmap from a failed extraction leaves the image view empty.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
                holder.thumbnailView.setImageBitmap(bitmap);
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Restores the check from selectedItems so a recycled cell does not keep the previous
            // position's state.
            holder.checkBox.setChecked(selectedItems[position]);
            holder.frameView.setVisibility(View.VISIBLE);

            // The lambda captures this bind's position, so playback uses the index the cell shows
            // now.
            holder.thumbnailView.setOnClickListener(v -> playVideo(position, v));
            holder.thumbnailView.setOnLongClickListener(v -> onVideoLongClick(v));

            holder.position = position;

            return convertView;
        }
    }

    /**
     * Counts the set flags and writes "N selected" as the action mode title; for example, [true,
     * false, true] gives "2 selected". It is only called from toggleSelection, after the mode has
     * been started.
     */
    private void updateSelectionCount() {
        int selectionCount = 0;

        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i]) {
                selectionCount++;
            }
        }
        actionMode.setTitle(selectionCount + " selected");
    }

    /**
     * Builds the confirmation from the video_option layout. Delete passes the dialog and the same
     * mode to deleteSelectedVideos, while Cancel, back or an outside tap only dismiss it.
     */
    private void showDeleteConfirmation(ActionMode mode) {
        final Dialog deleteDialog = new Dialog(getActivity());
        // The feature must be requested before setContentView, or requestWindowFeature throws.
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.video_option);
        deleteDialog.setCancelable(true);
        TextView dialogTitle = (TextView) deleteDialog.findViewById(R.id.textview2);
        TextView dialogMessage = (TextView) deleteDialog.findViewById(R.id.textView1);
        Button btnDelete = (Button) deleteDialog.findViewById(R.id.btnOk);
        Button btnCancel = (Button) deleteDialog.findViewById(R.id.btnCancel);
        dialogTitle.setText("Alert");
        dialogMessage.setText("Do you want to remove the video(s)?");
        btnDelete.setText("Delete");
        btnDelete.setOnClickListener((v) -> {
            deleteSelectedVideos(deleteDialog, mode, v);
        });
        btnCancel.setText("Cancel");
        btnCancel.setOnClickListener((v) -> {
            dismissDialog(deleteDialog, v);
        });
        deleteDialog.show();
    }

    /**
     * Offers picker and camera as two choices; each one dismisses the dialog after launching its
     * intent.
     */
    private void showAddVideosDialog() {
        final Dialog camDialog = new Dialog(getActivity());
        camDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camDialog.setContentView(R.layout.video_dialog);
        camDialog.setCancelable(true);
        TextView dialogTitle = (TextView) camDialog.findViewById(R.id.textview2);
        LinearLayout layPhotoGallery = (LinearLayout) camDialog.findViewById(R.id.layPhotoGallery);
        LinearLayout layCamera = (LinearLayout) camDialog.findViewById(R.id.layCamera);
        Button btnCancel = (Button) camDialog.findViewById(R.id.btnCancel);
        dialogTitle.setText("Complete Action");
        layPhotoGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsTracker.getInstance(VideoListFragment.this.getActivity()).trackEvent("Teldedor_Seemore_AddVideosGallery");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("video/*");
                pickIntent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                String[] mimetypes = new String[]{"video/*"};
                // Allowing multiple selection lets the picker return several items in ClipData,
                // which onActivityResult handles separately from a single getData result.
                pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);

                // The chooser lets the user choose which app handles the request; the result comes
                // back under REQUEST_VIDEO_PICKER.
                VideoListFragment.this.startActivityForResult(Intent.createChooser(pickIntent, "Complete action using"), REQUEST_VIDEO_PICKER);
                camDialog.dismiss();
                System.out.println("data get from gallery by sending intent.");
            }
        });
        layCamera.setOnClickListener((v) -> {
            openCameraRecorder(camDialog, v);
        });
        btnCancel.setOnClickListener((v) -> {
            cancelDialog(camDialog, v);
        });
        camDialog.show();
    }

    /**
     * Queries the given URI for its DATA column and returns the first row's value. The cursor is
     * closed in finally whether or not the query succeeds, and any exception reaches the caller.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * onPreExecute needs the fragment's view to find the progress bar, so the task can only run
     * after onCreateView; the store is read in the background and the results are applied in
     * onPostExecute.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        ProgressBar progressBar;
        List loadedPaths;

        /**
         * This runs on the AsyncTask worker thread and only reads the store. The fields the live
         * adapter reads, and the selection array and adapter, are replaced in onPostExecute on the
         * main thread.
         */
        protected Void loadVideos(Void... voids) {
            loadedPaths = videoDatabase.getInstaNewsVideos(titleId);
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadVideos(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The list, count, array and adapter are set together on the main thread so the grid
            // never sees a count that does not match the array.
            progressBar.setVisibility(View.GONE);
            videoPaths = loadedPaths;
            videoCount = videoPaths.size();
            selectedItems = new boolean[videoCount];
            videoAdapter = new VideoGridAdapter();
            gridView.setAdapter(videoAdapter);
        }

        @Override
        protected void onPreExecute() {
            progressBar = (ProgressBar) getView().findViewById(R.id.pb4);
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because getView() already returns the inflated layout at this
        // point.
        gridView = (GridView) getView().findViewById(R.id.imageList);
        rootLayout = (LinearLayout) getView().findViewById(R.id.linearLayout);
        this.videoDatabase = LocalDataStore.getInstance();
        videoPaths = new ArrayList();
        // Bundle.getInt returns 0 when the "title" key is absent.
        titleId = getArguments().getInt("title");
        // The load runs asynchronously, so the grid stays empty until onPostExecute installs an
        // adapter.
        new LoadVideosTask().execute();
        Button addVideos = (Button) getView().findViewById(R.id.btnCamera);
        addVideos.setVisibility(View.VISIBLE);
        addVideos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddVideosDialog();
            }
        });
        Button btnCancel = (Button) getView().findViewById(R.id.btnClose);
        btnCancel.setText("Cancel");
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Pops this fragment off the back stack right away and runs any pending
                    // transactions; exceptions are printed and swallowed.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    getActivity().getSupportFragmentManager().executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        SharedPreferences preferences = ActionBarImplementation.getAppPreferences(getActivity());
        applyThemeAlpha(preferences);
    }

    /**
     * A stored "DARKMODE" sets alpha to 0.3 and "LIGHTMODE" sets 1.0; any other value, including
     * the default "SYSTEMDEFAULT", defers to the system night-mode bits.
     */
    private void applyThemeAlpha(SharedPreferences preferences) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(0.3F);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootLayout.setAlpha(1.0F);
        } else {
            System.out.println("Theme : system default");
            // If the night mode is undefined, the alpha is left unchanged.
            if ((getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                rootLayout.setAlpha(0.3F);
            } else if ((getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                rootLayout.setAlpha(1.0F);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                handleCapturedVideo(data);
            }
        } else if (requestCode == REQUEST_VIDEO_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // A multi-select pick arrives as ClipData; a single pick has no ClipData and is
                // read from the data string.
                ClipData clipData = data.getClipData();
                String videoInputPath = null;

                if (clipData == null) {
                    System.out.println("data get from getDataString :- " + data.getDataString());
                    Uri uri = Uri.parse(data.getDataString());
                    System.out.println("data get from getDataString convert in uri :- " + uri.toString());

                    // accept only URIs that look like video content or video files
                    if (uri.toString().contains("video/media") || uri.toString().contains("document/video")
                            || uri.toString().contains(".mp4") || uri.toString().contains("Camera/video")
                            || uri.toString().contains(".mov") || uri.toString().contains(".3gp")
                            || uri.toString().contains(".mkv") || uri.toString().contains(".webm")
                            || uri.toString().contains(".avi") || uri.toString().contains(".divx")
                            || uri.toString().contains(".f4v") || uri.toString().contains(".flv")
                            || uri.toString().contains(".mpeg") || uri.toString().contains(".vob")
                            || uri.toString().contains(".wmv") || uri.toString().contains(".xvid")) {
                        try {
                            // If the resolver throws URISyntaxException, videoInputPath stays
                            // null, so nothing is inserted and "path is null." is printed.
                            videoInputPath = UriPathResolver.getPath(getActivity(), data.getData());
                            System.out.println("data get from getDataString videoInputPath : " + videoInputPath);
                            System.out.println("data get from getDataString data.getData() : " + data.getData());
                            System.out.println("data get from getDataString data.getDataString() : " + data.getDataString());
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            System.out.println("data get from getDataString URISyntaxException: " + e);
                        }

                        // The same reload, duplicate check, insert and prune as in
                        // handleCapturedVideo, applied to the picked path.
                        videoPaths.clear();
                        videoPaths = videoDatabase.getInstaNewsVideos(titleId);

                        boolean alreadyExist = false;

                        for (int i = 0; i < videoPaths.size(); i++) {
                            String path = (String) videoPaths.get(i);

                            if (path.equalsIgnoreCase(videoInputPath)) {
                                alreadyExist = true;
                            }
                        }

                        if (!alreadyExist) {
                            if (videoInputPath != null) {
                                videoDatabase.insertInstaNewsVideo(videoInputPath, titleId);
                                videoPaths.add(videoInputPath);
                            } else {
                                System.out.println("path is null.");
                            }
                        } else {
                            Toast.makeText(getActivity(), "Video already exist", Toast.LENGTH_SHORT).show();
                        }

                        videoCount = videoPaths.size();

                        for (int i = 0; i < videoPaths.size(); i++) {
                            File videoFile = new File((String) videoPaths.get(i));
                            if (!videoFile.exists()) {
                                videoDatabase.deleteInstaNewsVideo((String) videoPaths.get(i), titleId);
                                videoPaths.remove(i);
                                i--;
                            }
                        }
                        videoCount = videoPaths.size();

                        // Only the array is rebuilt here; the adapter is replaced once after both
                        // branches.
                        selectedItems = new boolean[videoCount];
                    } else {
                        Toast.makeText(getActivity(), "Video format not supported!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Each clip item goes through its own reload, duplicate check, insert and
                    // prune, so a later item's check sees earlier inserts. Picking the same file
                    // twice inserts it once and shows the duplicate toast for the second.
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item currentItem = data.getClipData().getItemAt(i);
                        Uri uri = currentItem.getUri();
                        System.out.println("data get from getClipData  uri :- " + uri);

                        if (uri.toString().contains("video/media") || uri.toString().contains("document/video")
                                || uri.toString().contains(".mp4") || uri.toString().contains("Camera/video")
                                || uri.toString().contains(".mov") || uri.toString().contains(".3gp")
                                || uri.toString().contains(".mkv") || uri.toString().contains(".webm")
                                || uri.toString().contains(".avi") || uri.toString().contains(".divx")
                                || uri.toString().contains(".f4v") || uri.toString().contains(".flv")
                                || uri.toString().contains(".mpeg") || uri.toString().contains(".vob")
                                || uri.toString().contains(".wmv") || uri.toString().contains(".xvid")) {
                            try {
                                videoInputPath = "";
                                videoInputPath = UriPathResolver.getPath(getActivity(), data.getClipData().getItemAt(i).getUri());
                                System.out.println("data get from getClipData videoInputPath : " + videoInputPath);
                                System.out.println("data get from getClipData data.getClipData().getItemAt(currentImageSlect).getUri() : " + data.getClipData().getItemAt(i).getUri());
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                System.out.println("data get from getClipData URISyntaxException: " + e);
                            }

                            videoPaths.clear();
                            videoPaths = videoDatabase.getInstaNewsVideos(titleId);

                            boolean alreadyExist = false;

                            for (int j = 0; j < videoPaths.size(); j++) {
                                String path = (String) videoPaths.get(j);

                                if (path.equalsIgnoreCase(videoInputPath)) {
                                    alreadyExist = true;
                                }
                            }

                            if (!alreadyExist) {
                                if (videoInputPath != null) {
                                    videoDatabase.insertInstaNewsVideo(videoInputPath, titleId);
                                    videoPaths.add(videoInputPath);
                                } else {
                                    System.out.println("path is null.");
                                }
                            } else {
                                Toast.makeText(getActivity(), "Video already exist", Toast.LENGTH_SHORT).show();
                            }

                            videoCount = videoPaths.size();

                            for (int j = 0; j < videoPaths.size(); j++) {
                                File videoFile = new File((String) videoPaths.get(j));
                                if (!videoFile.exists()) {
                                    videoDatabase.deleteInstaNewsVideo((String) videoPaths.get(j), titleId);
                                    videoPaths.remove(j);
                                    j--;
                                }
                            }
                            videoCount = videoPaths.size();

                            // Reallocated per item so it matches the list after each insert and
                            // prune; only the last allocation reaches the new adapter.
                            selectedItems = new boolean[videoCount];
                        } else {
                            Toast.makeText(getActivity(), "Video format not supported!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // The adapter is rebuilt even when nothing was added, using whatever count and
                // selection array were set last.
                videoAdapter = new VideoGridAdapter();
                gridView.setAdapter(videoAdapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering for options menu callbacks before super.onCreate has the fragment take part
        // in the host's menu.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        View rootView = inflater.inflate(R.layout.gallery_rsz, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Finishing an open mode runs onDestroyActionMode, which clears the selection and resets
        // the counter before the fragment goes away.
        if (actionMode != null) {
            actionMode.finish();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Logged on every start, so returning to the fragment counts as a new view; failures
            // are printed and ignored.
            AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor Videos View");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
