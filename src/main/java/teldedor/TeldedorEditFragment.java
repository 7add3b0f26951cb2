/*
 * Edits one teldedor entry: the title passed in the arguments is turned into a store id, and the
 * entry's heading, description and attached image and video paths are read from and written to
 * LocalDataStore under that id. onActivityCreated binds the views and loads the text. onResume
 * starts LoadImagesTask and LoadVideosTask, which read the media paths and set each thumbnail with
 * its click and long-click handlers. An empty thumbnail checks permissions and opens
 * showSourceChooser, which starts a gallery or camera activity under request code 101 to 104.
 * onActivityResult stores the returned paths, and saving or sharing reads the same store rows
 * back.
 */
package teldedor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.database.AppUtils;
import app.database.LocalDataStore;
import app.resids.ColorIds;
import app.resids.DrawableIds;
import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seltavik.ld.dict.activity.BreakingNewsAddActivity;
import com.seltavik.ld.dict.activity.MultiPhotoSelectActivity;

import model.InstaNews;
import app.storage.DirectoryResolver;
import analytics.AnalyticsTracker;
import utils.UriPathResolver;
import app.common.DefaultStorageHelper;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The fields below are shared between the UI thread and AsyncTask background threads: imagePaths
 * and videoPaths are reassigned in doInBackground and then read in onPostExecute and in click
 * handlers.
 */
public class TeldedorEditFragment extends Fragment {

	/**
	 * Store id for the edited entry, looked up from the title in onActivityCreated; every read,
	 * insert and delete on teldedorDatabase is keyed by it.
	 */
	int titleId;
	private DirectoryResolver mediaStorage = null;

	/**
	 * Paths returned by the multi-photo picker under request 101; SaveImagesTask reads them after
	 * onActivityResult fills them.
	 */
	private ArrayList selectedImagePaths;
	/**
	 * Absolute path of the temp file handed to the camera; request 102 inserts this path, so it
	 * must still hold the value set before the camera was launched.
	 */
	private String cameraImagePath;
	private TextView charCountView;
	private EditText descriptionInput;
	private ImageView imageThumbnailView;
	private ImageView videoThumbnailView;
	/**
	 * Stays null until the first LoadVideosTask has run; showVideosFragment and playVideo read it.
	 */
	private List videoPaths = null;
	private EditText headingInput;
	private String title;

	/**
	 * Cleared by either text watcher and read by handleBack to decide whether to confirm leaving;
	 * saveTeldedor sets it back to true.
	 */
	private boolean isUnedited = true;
	private LinearLayout themeView;
	private LocalDataStore teldedorDatabase = null;
	/**
	 * Chooses the image or video branch of the source chooser; the loaders and the permission
	 * helpers set it before the chooser opens.
	 */
	public boolean isImageMode = false;
	/**
	 * Current image paths after LoadImagesTask has dropped entries whose files are gone;
	 * showPhotosFragment reads its size.
	 */
	private ArrayList imagePaths;
	/**
	 * Index of the item shown when more than one image or video is attached; the click and
	 * long-click handlers are bound to it, and both loaders write it.
	 */
	int firstRandomIndex;
	int secondRandomIndex;

	/**
	 * File names follow the pattern IMG_yyyyMMdd_HHmmss_ plus a random suffix that createTempFile
	 * adds, so two captures in the same second still get different files. When getImageDirectory
	 * returns null, createTempFile falls back to the system temp directory.
	 */
	private File createImageFile() throws IOException {
		String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "IMG_" + timestamp + "_";
		File imageFile = File.createTempFile(imageFileName, ".jpg", getImageDirectory());
		return imageFile;
	}

	/**
	 * Returns the album directory named after the app, creating it when needed, or null when
	 * external storage is not mounted or the directory cannot be created.
	 */
	private File getImageDirectory() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			final File mediaStorageDir = mediaStorage.getAlbumDirectory(getAppFolderName());
			// Create the storage directory if it does not exist
			if (mediaStorageDir != null && !mediaStorageDir.mkdirs()) {
				// mkdirs also returns false when the directory already exists, so exists() tells
				// that harmless case apart from a real failure.
				if (!mediaStorageDir.exists()) {
					Log.d("Camera app_name", "failed to create directory");
					return null;
				}
			}
			return mediaStorageDir;
		} else {
			Log.v(getString(StringResourceIds.appName),
					"External storage is not mounted " + "READ/WRITE.");
		}
		return null;
	}

	private String getAppFolderName() {
		return getString(StringResourceIds.appName);
	}

	/**
	 * Gives the text stored as the last-saved time by saveTeldedor, in the form yyyy-MM-dd |
	 * HH:mm:ss.
	 */
	private String currentTimestamp() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss");
		return df.format(c.getTime());
	}

	/**
	 * Handles a camera video result (request 103). It resolves the returned content URI to a file
	 * path through getRealPathFromUri and stores it only when it is non-empty, but it reloads the
	 * videos in every case. data must be non-null, because its first line calls a method on it.
	 */
	private void handleVideoResult(Intent data) {
		Uri uri = data.getData();
		String videoInputPath = getRealPathFromUri(getActivity(), uri);
		if (videoInputPath != null) {
			if (!videoInputPath.equalsIgnoreCase("")) {
				teldedorDatabase.insertInstaNewsVideo(videoInputPath,
						titleId);
			}
		}
		// The reload runs even when no path was stored, so the thumbnail always reflects the store
		// after a capture.
		new LoadVideosTask().execute();
	}

	/**
	 * Granular media permissions, used from Android 13 (API 33) on.
	 */
	public static String[] MEDIA_PERMISSIONS = new String[]{
			Manifest.permission.READ_MEDIA_IMAGES,
			Manifest.permission.READ_MEDIA_AUDIO,
			Manifest.permission.READ_MEDIA_VIDEO,
	};

	/**
	 * Storage permissions used below API 33.
	 */
	public static String[] LEGACY_PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE

	};

	/**
	 * Chooses the permission set by SDK level: API 33 and up get the three READ_MEDIA permissions,
	 * older levels get the two storage permissions.
	 */
	public static String[] getMediaPermissions() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? MEDIA_PERMISSIONS : LEGACY_PERMISSIONS;
	}

	/**
	 * Refreshes the image thumbnail. The background step reads the stored image paths, and for
	 * each path whose file no longer exists it removes the entry from both the store and the list.
	 * The UI step then shows a placeholder, the single image or one random image.
	 */
	private class LoadImagesTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// The list is replaced outright, so a handler still holding the old list is not
			// changed by this reload.
			if (imagePaths != null) {
				imagePaths = null;
			}
			imagePaths = new ArrayList();

			imagePaths = teldedorDatabase.getInstaNewsImages(titleId);
			// After a removal, i is stepped back so the element that shifted into slot i is
			// checked too. With [a, b, c] and b missing, b is removed at i = 1, c moves to index
			// 1, and i drops to 0 and then rises to 1, so c is checked next.
			for (int i = 0; i < imagePaths.size(); i++) {
				if (!new File((String) imagePaths.get(i)).exists()) {
					teldedorDatabase.deleteInstaNewsImage((String) imagePaths.get(i), titleId);
					imagePaths.remove(i);
					i--;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// With no images the placeholder is shown and a tap goes to the permission check.
				// A null list falls through to size() in the else-if, which throws; the outer
				// catch handles that and leaves the thumbnail unchanged.
				if (imagePaths != null && imagePaths.size() == 0
						&& imagePaths.isEmpty()) {
					imageThumbnailView
							.setImageResource(DrawableIds.addImage);
					// Add more image.
					imageThumbnailView.setOnClickListener(view -> requestPhotoPermission(view));

				} else if (imagePaths.size() == 1) {
					isImageMode = true;
					// The MediaStore _ID is looked up by matching the DATA column against the
					// stored file path, so the image can be loaded through a content URI when the
					// media database has indexed it.
					final String[] PROJECTION = {MediaStore.Images.Media._ID};
					String WHERE_CLAUSE = MediaStore.Images.Media.DATA + "=?";
					String[] arguments = {(String) imagePaths.get(0)};
					Cursor c1 = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, WHERE_CLAUSE, arguments, null);
					if (c1 != null && c1.moveToFirst()) {
						long id1 = c1.getLong(c1.getColumnIndex(MediaStore.Images.Media._ID));
						Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id1);
						c1.close();

						if (imageUri != null) {
							Glide.with(getContext()).load(imageUri).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageThumbnailView);

						}
					} else {
						// When the path is not in MediaStore, the file is decoded directly and
						// scaled to a 150 by 150 icon; only OutOfMemoryError is caught here, and
						// any other failure reaches the outer catch.
						if (c1 != null) {
							c1.close();
						}
						try {
							Bitmap iconBit = null;
							iconBit = BitmapFactory.decodeFile((String) imagePaths.get(0));
							Bitmap commonImageIcon = Bitmap.createScaledBitmap(
									iconBit, 150, 150, true);
							imageThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageThumbnailView.setImageBitmap(commonImageIcon);
						} catch (OutOfMemoryError oMerror) {
							oMerror.printStackTrace();
						}

					}
					// A tap opens the full-screen viewer at index 0, and a long press offers to
					// delete this path.
					imageThumbnailView.setOnClickListener(new ImageClickListener(0));


					imageThumbnailView.setOnLongClickListener(new ImageLongClickListener(0, (String) imagePaths.get(0), imageThumbnailView));
				} else {

					isImageMode = true;
					// nextInt(size) returns an index from 0 to size minus 1, so with three images
					// the shown one is index 0, 1 or 2, and it can differ from one resume to the
					// next.
					Random r = new Random();

					firstRandomIndex = r.nextInt(imagePaths.size());
					secondRandomIndex = r.nextInt(imagePaths.size());


					final String[] PROJECTION = {MediaStore.Images.Media._ID};
					String WHERE_CLAUSE = MediaStore.Images.Media.DATA + "=?";
					String[] arguments = {(String) imagePaths.get(firstRandomIndex)};
					Cursor c1 = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, WHERE_CLAUSE, arguments, null);
					if (c1 != null && c1.moveToFirst()) {
						long id1 = c1.getLong(c1.getColumnIndex(MediaStore.Images.Media._ID));
						Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id1);
						c1.close();

						if (imageUri != null) {
							Glide.with(getContext()).load(imageUri).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageThumbnailView);
							if (secondRandomIndex == firstRandomIndex) {
								secondRandomIndex = r.nextInt(imagePaths.size());
							}
							String[] arguments1 = {(String) imagePaths.get(secondRandomIndex)};

							Cursor c2 = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, WHERE_CLAUSE, arguments1, null);
							if (c2 != null) {
								if (c2.moveToFirst()) {
									long id2 = c2.getLong(c2.getColumnIndex(MediaStore.Images.Media._ID));
									Uri imageUri1 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id2);
								}
								c2.close();
							}
						}
					} else {
						if (c1 != null) {
							c1.close();
						}
						try {
							imageThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							Bitmap iconBit1 = null, iconBit2 = null;
							iconBit1 = BitmapFactory.decodeFile((String) imagePaths.get(firstRandomIndex));
							Bitmap commonImageIcon1 = Bitmap.createScaledBitmap(
									iconBit1, 150, 150, true);
							imageThumbnailView.setImageBitmap(commonImageIcon1);
							if (secondRandomIndex == firstRandomIndex) {
								secondRandomIndex = r.nextInt(imagePaths.size());
							}
							iconBit2 = BitmapFactory.decodeFile((String) imagePaths.get(secondRandomIndex));
							Bitmap commonImageIcon2 = Bitmap.createScaledBitmap(
									iconBit2, 150, 150, true);

						} catch (OutOfMemoryError oMerror) {
							oMerror.printStackTrace();
						}
					}


					// The handlers use firstRandomIndex so the viewer opens on the image that is
					// shown and a long press deletes that same image.
					imageThumbnailView.setOnClickListener(new ImageClickListener(firstRandomIndex));


					imageThumbnailView.setOnLongClickListener(new ImageLongClickListener(firstRandomIndex, (String) imagePaths.get(firstRandomIndex), imageThumbnailView));

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			super.onPostExecute(unused);
		}


		/**
		 * Opens the source chooser in image mode only when every permission for the SDK path is
		 * already granted. Otherwise it asks for getMediaPermissions under request code 1112 and
		 * returns, so the chooser opens on a later tap once access is granted.
		 */
		private void requestPhotoPermission(View view) {
			if (AppUtils.usesMediaPermissions()) {
				isImageMode = true;
				if (AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_AUDIO, getActivity())) {
					showSourceChooser(isImageMode);
				} else {
					ActivityCompat.requestPermissions(getActivity(),
							getMediaPermissions(), 1112);
				}
			} else {
				isImageMode = true;
				if (AppUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity())) {
					showSourceChooser(isImageMode);
				} else {
					ActivityCompat.requestPermissions(getActivity(),
							getMediaPermissions(), 1112);
				}
			}
		}
	}

	/**
	 * Opens TeldedorImagesFragment for this entry, passing titleId under "title", or shows a toast
	 * when nothing is attached. imagePaths must already have been filled by LoadImagesTask, which
	 * onResume starts.
	 */
	private void showPhotosFragment(View v) {

		isImageMode = true;
		try {
			AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_photos_Seemore");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (imagePaths.size() == 0) {

			Toast.makeText(getActivity(), "No Picture(s) Attached ",
					Toast.LENGTH_LONG).show();
		} else {
			Bundle args = new Bundle();
			args.putInt("title", titleId);
			Fragment fragTeldedorImages = new TeldedorImagesFragment();
			fragTeldedorImages.setArguments(args);
			FragmentTransaction fragTransaction = getFragmentManager()
					.beginTransaction();
			fragTransaction.setCustomAnimations(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right, android.R.anim.fade_in,
					android.R.anim.fade_out);
			fragTransaction.replace(StringIds.fragmentContainer,
					fragTeldedorImages);
			// Adding the transaction to the back stack means Back returns to this editor rather
			// than leaving the activity.
			fragTransaction.addToBackStack(null);
			fragTransaction.commit();

		}

	}

	/**
	 * Shares the heading and description as text, together with every stored image and video file.
	 * Each path goes through FileProvider with the authority from resources, so receiving apps get
	 * content URIs; FileProvider throws IllegalArgumentException for a file outside its configured
	 * roots.
	 */
	private void shareTeldedor(View v) {

		Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
		shareIntent.putExtra(Intent.EXTRA_CC, new String[]{""});
		// The subject uses the upper-cased teldedor title, so title must be non-null here.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResourceIds.moduleTitle) + ": " + title.toUpperCase());
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Heading: "
								+ headingInput.getText().toString()
								.trim()
								+ "\n"
								+ "Description: "
								+ descriptionInput.getText().toString()
								.trim());

		ArrayList<Uri> imageURIList = new ArrayList<Uri>();
		List<String> finalLink = teldedorDatabase.getInstaNewsImages(titleId);
		List<String> videoLink = teldedorDatabase.getInstaNewsVideos(titleId);
		// Images come first, then videos, in the order the store returns them; the combined list
		// fixes the order of the attached streams.
		finalLink.addAll(videoLink);
		for (String aLink : finalLink) {

			File mediaFile = new File(aLink);

			Uri contentUri = FileProvider.getUriForFile(requireActivity(), getString(StringResourceIds.fileProviderAuthority), mediaFile);
			imageURIList.add(contentUri);
		}
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
				imageURIList);
		getActivity().startActivity(Intent.createChooser(shareIntent,
				"Send mail..."));
	}

	/**
	 * Same flow as showPhotosFragment for videos: it sets video mode, and with at least one video
	 * it opens VideoListFragment with titleId under "title". videoPaths must already have been
	 * filled by LoadVideosTask.
	 */
	private void showVideosFragment(View v) {
		isImageMode = false;
		try {
			AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_Videos_Seemore");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (videoPaths.size() == 0) {

			Toast.makeText(getActivity(), "No Video(s) Attached ",
					Toast.LENGTH_LONG).show();
		} else {

			Fragment videoListFragment = new VideoListFragment();
				Bundle args = new Bundle();
				args.putInt("title", titleId);
				videoListFragment.setArguments(args);
				FragmentTransaction fragTransaction = getFragmentManager()
						.beginTransaction();
				fragTransaction.setCustomAnimations(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right, android.R.anim.fade_in,
						android.R.anim.fade_out);
				fragTransaction.replace(StringIds.fragmentContainer,
						videoListFragment);
				fragTransaction.addToBackStack(null);
				fragTransaction.commit();

		}
	}

	/**
	 * Saves only when the trimmed description has at least 5 characters: "abc  " trims to length 3
	 * and is rejected with a centered toast, while "hello" is saved. A successful save writes
	 * heading, timestamp and description under titleId and then closes the host activity.
	 */
	private void saveTeldedor(View v) {
		String description = descriptionInput.getText().toString().trim();
		if (description.length() == 0
				| description.length() < 5) {
			Toast toast = Toast
					.makeText(getActivity(),
							"Length of the description should be 5-300 characters long.",
							Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			teldedorDatabase.updateInstaNews(titleId,
					headingInput.getText().toString().trim(),
					currentTimestamp(), description);
			Toast toast = Toast.makeText(getActivity(), " ' " + title
							+ " '  Saved", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			getFragmentManager().popBackStackImmediate();
			// Resetting the flag means a back press that arrives before finish takes effect will
			// not ask to discard the changes that were just saved.
			isUnedited=true;
			requireActivity().finish();
		}
	}

	/**
	 * Builds the gallery-or-camera dialog from its layout. The parameter shadows the field, so
	 * each lambda keeps the mode that was current when the dialog was built. The inner gallery and
	 * camera buttons just click their enclosing option rows, so a tap on a button and a tap on its
	 * row run the same handler.
	 */
	public void showSourceChooser(boolean isImageMode) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutResourceIds.sourceChooserDialog);
		dialog.setCancelable(true);
		TextView title = (TextView) dialog
				.findViewById(StringIds.dialogTitle);
		title.setText("Complete Action");

		final LinearLayout optionGallery = (LinearLayout) dialog
				.findViewById(StringIds.galleryOption);
		final LinearLayout optionCamera = (LinearLayout) dialog
				.findViewById(StringIds.cameraOption);
		Button optionCancel = (Button) dialog
				.findViewById(StringIds.dialogNegativeButton);

		Button galleryButton = dialog
				.findViewById(StringIds.galleryButton);
		galleryButton.setOnClickListener(view -> performGalleryOptionClick(optionGallery, view));

		Button cameraButton = dialog
				.findViewById(StringIds.cameraButton);
		cameraButton.setOnClickListener(view -> performCameraOptionClick(optionCamera, view));

		optionGallery.setOnClickListener(view -> onGalleryOptionClicked(isImageMode, dialog, view));
		optionCamera.setOnClickListener(view -> onCaptureOptionClicked(isImageMode, dialog, view));
		optionCancel.setOnClickListener(view -> dismissDialog(dialog, view));
		dialog.show();

	}

	private static void performGalleryOptionClick(LinearLayout optionGallery, View view) {
		optionGallery.performClick();
	}

	private static void performCameraOptionClick(LinearLayout optionCamera, View view) {
		optionCamera.performClick();
	}

	private static void dismissDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * In image mode it creates a temp file and starts the camera with that file's FileProvider URI
	 * as EXTRA_OUTPUT under request 102. If the file cannot be created, the IOException is printed
	 * and no camera starts. In video mode it starts the video camera under request 103, and the
	 * result carries the URI. The dialog closes in every case.
	 */
	private void onCaptureOptionClicked(boolean isImageMode, Dialog dialog, View view) {
		if (isImageMode) {
			try {
				AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_AddImagesCamera");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				File capturedImageFile = prepareCameraImage();
				cameraImagePath = capturedImageFile.getAbsolutePath();
				Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri imageUri = FileProvider.getUriForFile(
						getActivity(),
						getActivity().getString(StringResourceIds.fileProviderAuthority),
						capturedImageFile);
				captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(captureImageIntent, 102);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_AddVideosCamera");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Intent captureVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			captureVideoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(captureVideoIntent, 103);
		}
		dialog.dismiss();
	}

	private void onGalleryOptionClicked(boolean isImageMode, Dialog dialog, View view) {
		if (isImageMode) {

			try {
				AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_AddImagesGallery");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Intent i = new Intent(getActivity(), MultiPhotoSelectActivity.class);
			startActivityForResult(i, 101);
		} else {

			try {
				AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor_AddVideosGallery");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Intent videoPickIntent = new Intent(Intent.ACTION_PICK);
			videoPickIntent.setType("video/*");
			videoPickIntent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
			String[] mimeTypes = {"video/*"};
			videoPickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			videoPickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
			videoPickIntent.setAction(Intent.ACTION_GET_CONTENT);

			Intent chooser = Intent.createChooser(videoPickIntent, "Complete action using");
			startActivityForResult(chooser, 104);
		}
		dialog.dismiss();
	}

	/**
	 * Records the file path before the camera starts, because the request 102 handler inserts
	 * cameraImagePath and not anything read from the result Intent.
	 */
	private File prepareCameraImage() throws IOException {
		File imageFile = createImageFile();
		cameraImagePath = imageFile.getAbsolutePath();
		return imageFile;
	}

	/**
	 * Results other than RESULT_OK, such as a cancelled picker or camera, are ignored completely,
	 * so nothing is stored in that case.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 101:
					if (data != null) {
						System.out.println("journalism data is not null.");
						// Only a non-empty list starts SaveImagesTask; the task reads
						// selectedImagePaths, so that field must be set before execute.
						if (!(data.getStringArrayListExtra("imagePath")
								.isEmpty())) {
							selectedImagePaths = new ArrayList();
							selectedImagePaths = data
									.getStringArrayListExtra("imagePath");
							new SaveImagesTask().execute();
						} else {
							System.out
									.println("journalism on Activity result is imagepath is empty");
						}
					} else {
						System.out.println("journalism data is null");
					}
					break;
				case 102:
					// The temp path is stored as soon as the camera reports success, and the
					// loader then shows it.
					teldedorDatabase
							.insertInstaNewsImage(cameraImagePath,
									titleId);
					new LoadImagesTask().execute();
					break;
				case 103:
					handleVideoResult(data);
					break;
				// A single pick arrives as the Intent data, and several picks arrive as ClipData;
				// each branch checks, resolves and de-duplicates every URI the same way.
				case 104:
					String videoInputPath = null;
					if (data.getClipData() == null) {

						System.out.println("data get from getDataString :- " + data.getDataString());

						Uri pickedUri = Uri.parse(data.getDataString());
						System.out.println("data get from getDataString convert in uri :- " + pickedUri.toString());

						// A URI is accepted only when its text contains one of these markers, such
						// as video/media, document/video or a video extension like .mp4 or .mkv
						// anywhere in it; a URI for an image item matches none and gets the
						// unsupported-format toast.
						if (pickedUri.toString().contains("video/media") || pickedUri.toString().contains("document/video") || pickedUri.toString().contains(".mp4") || pickedUri.toString().contains("Camera/video") || pickedUri.toString().contains(".mov") || pickedUri.toString().contains(".3gp") || pickedUri.toString().contains(".mkv") || pickedUri.toString().contains(".webm") || pickedUri.toString().contains(".avi") || pickedUri.toString().contains(".divx") || pickedUri.toString().contains(".f4v") || pickedUri.toString().contains(".flv") || pickedUri.toString().contains(".mpeg") || pickedUri.toString().contains(".vob") || pickedUri.toString().contains(".wmv") || pickedUri.toString().contains(".xvid")) {


							try {
								// If resolving the URI throws URISyntaxException, videoInputPath
								// stays null and the null check below skips the insert.
								videoInputPath = UriPathResolver
										.getPath(getActivity(),
												data.getData());
								System.out.println("data get from getDataString videoInputPath : " + videoInputPath);
								System.out.println("data get from getDataString data.getData() : " + data.getData());
								System.out.println("data get from getDataString data.getDataString() : " + data.getDataString());

							} catch (URISyntaxException e)

							{
								e.printStackTrace();
								System.out.println("data get from getDataString URISyntaxException: " + e);
							}

							// This local list shadows the videoPaths field, so the field, which
							// LoadVideosTask fills, is not reassigned here.
							List videoPaths = teldedorDatabase
									.getInstaNewsVideos(titleId);

							boolean exist = false;

							// The duplicate check ignores case; equalsIgnoreCase(null) returns
							// false, so a null path never counts as already stored.
							for (int j = 0; j < videoPaths.size(); j++) {
								if (((String) videoPaths
										.get(j))
										.equalsIgnoreCase(videoInputPath)) {
									exist = true;
								}
							}
							if (exist == false) {
								if (videoInputPath != null) {
									teldedorDatabase
											.insertInstaNewsVideo(videoInputPath,
													titleId);
								}
							} else {
								Toast.makeText(getActivity(),
										"Video already exist", Toast.LENGTH_SHORT).show();
							}
							try {
								videoPaths.clear();
								videoPaths.removeAll(videoPaths);
							} catch (
									Exception e) {

								e.printStackTrace();
							}
						} else {
							Toast.makeText(getActivity(),
									"Video format not supported!", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Each clip item is handled on its own, so a batch can mix stored videos,
						// duplicate toasts and unsupported-format toasts.
						for (int clipIndex = 0; clipIndex < data.getClipData().getItemCount(); clipIndex++) {
							Uri pickedUri = data.getClipData().getItemAt(
									clipIndex).getUri();

							System.out.println("data get from getClipData  uri :- " + pickedUri);

							if (pickedUri.toString().contains("video/media") || pickedUri.toString().contains("document/video") || pickedUri.toString().contains(".mp4") || pickedUri.toString().contains("Camera/video") || pickedUri.toString().contains(".mov") || pickedUri.toString().contains(".3gp") || pickedUri.toString().contains(".mkv") || pickedUri.toString().contains(".webm") || pickedUri.toString().contains(".avi") || pickedUri.toString().contains(".divx") || pickedUri.toString().contains(".f4v") || pickedUri.toString().contains(".flv") || pickedUri.toString().contains(".mpeg") || pickedUri.toString().contains(".vob") || pickedUri.toString().contains(".wmv") || pickedUri.toString().contains(".xvid")) {
								try {
									videoInputPath = "";
									videoInputPath = UriPathResolver
											.getPath(
													getActivity(),
													data.getClipData().getItemAt(clipIndex).getUri());
									System.out.println("data get from getClipData videoInputPath : " + videoInputPath);
									System.out.println("data get from getClipData data.getClipData().getItemAt(currentImageSlect).getUri() : " + data.getClipData().getItemAt(clipIndex).getUri());
								} catch (URISyntaxException e) {
									e.printStackTrace();
									System.out.println("data get from getClipData URISyntaxException: " + e);
								}

								List videoPaths = teldedorDatabase
										.getInstaNewsVideos(titleId);

								boolean exist = false;

								for (int j = 0; j < videoPaths.size(); j++) {
									if (((String) videoPaths.get(j)).equalsIgnoreCase(videoInputPath)) {
										exist = true;
									}
								}
								if (exist == false) {
									if (videoInputPath != null) {
										teldedorDatabase.insertInstaNewsVideo(videoInputPath, titleId);
									}
								} else {
									Toast.makeText(getActivity(), "Video already exist", Toast.LENGTH_SHORT).show();
								}
								try {
									videoPaths.clear();
									videoPaths.removeAll(videoPaths);
								} catch (
										Exception e) {

									e.printStackTrace();
								}
							} else {
								Toast.makeText(getActivity(), "Video format not supported!", Toast.LENGTH_SHORT).show();
							}
						}
					}
					// No reload is started here: onActivityResult runs before onResume, and
					// onResume's LoadVideosTask picks up the new rows.
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reads the DATA column of the row behind a content URI and returns it as a file path. The
	 * query must return a cursor with at least one row; a null cursor or an empty result throws
	 * instead of returning null. The cursor is closed in the finally block on both the return and
	 * the throw paths.
	 */
	public String getRealPathFromUri(Context context, Uri contentUri) {
		Cursor cursor = null;
		try {
			String[] proj = {MediaStore.Images.Media.DATA};
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Inserts each picked image path that the store does not already hold for this entry,
	 * comparing without regard to case, then reloads the thumbnail on the UI thread.
	 */
	private class SaveImagesTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			ArrayList<String> pathLinks = new ArrayList();

			List<String> myTeldedorImagesList = teldedorDatabase
					.getInstaNewsImages(titleId);

			// selectedImagePaths is filled by onActivityResult before this task starts. When the
			// teldedor has no images yet, every selected path is inserted directly.
			if (!selectedImagePaths
					.isEmpty()
					&& selectedImagePaths.size() != 0) {
				for (int j = 0; j < selectedImagePaths.size(); j++) {

					// When the entry has no images yet, each selected path is inserted without
					// comparison.
					if (myTeldedorImagesList == null
							|| myTeldedorImagesList.isEmpty()) {
						teldedorDatabase
								.insertInstaNewsImage((String) selectedImagePaths
										.get(j), titleId);

					} else {
						// A path is inserted only when the scan reaches the last stored path
						// without a match. With stored [a, b], picking c misses at k = 0 and is
						// inserted at k = 1; picking b matches at k = 1 and breaks first.
						for (int k = 0; k < myTeldedorImagesList.size(); k++) {
							if (myTeldedorImagesList.get(k)
									.equalsIgnoreCase(
											(String) selectedImagePaths
													.get(j))) {
								System.out.println("Match");
								break;
							} else if (k == myTeldedorImagesList.size() - 1) {
								// Inserted once, after the last stored image has failed to match.
								System.out.println("Unmatch");
								teldedorDatabase
										.insertInstaNewsImage(
												(String) selectedImagePaths
														.get(j),
												titleId);
							}
						}
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// The reload runs after every insert has finished, so the new images can appear in the
			// thumbnail.
			new LoadImagesTask().execute();
			super.onPostExecute(unused);
		}

	}

	/**
	 * Image click listener.
	 */
	private class ImageClickListener implements View.OnClickListener {
		/**
		 * Index into the full image list where the full-screen viewer should start.
		 */
		int position;

		public ImageClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// The viewer receives the stored image list read at tap time, the "fromTeldedor"
			// marker and the start position.
			Bundle b = new Bundle();
			b.putStringArrayList(
					"imagesurls",
					teldedorDatabase
							.getInstaNewsImages(titleId));
			b.putString("fromTeldedor", "fromTeldedor");
			b.putInt("position", position);

			FullScreenImageDialog newFragment = new FullScreenImageDialog();

			newFragment.show(getFragmentManager(),
					"fullScreenViewDialogFragment");
			newFragment.setArguments(b);
		}

	}

	/**
	 * Asks for confirmation before removing one image path from the entry; it keeps the path and
	 * the thumbnail view it was bound to.
	 */
	private class ImageLongClickListener implements View.OnLongClickListener {
		String path;
		ImageView thumbnail;

		public ImageLongClickListener(int position, String url, ImageView view) {
			this.path = url;
			this.thumbnail = view;
		}

		@Override
		public boolean onLongClick(View view) {

			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(LayoutResourceIds.confirmDialog);
			dialog.setCancelable(true);

			// set the custom dialog components - title, text and buttons
			TextView title = (TextView) dialog
					.findViewById(StringIds.dialogTitle);
			TextView text = (TextView) dialog
					.findViewById(StringIds.dialogMessage);
			Button buttonYes = (Button) dialog
					.findViewById(StringIds.dialogPositiveButton);
			Button buttonNo = (Button) dialog
					.findViewById(StringIds.dialogNegativeButton);

			title.setText("Delete Image");
			text.setText("Are you sure you want to delete this Image?");
			buttonYes.setText("Yes");
			buttonNo.setText("No");
			buttonYes.setOnClickListener(v -> deleteImage(dialog, v));
			buttonNo.setOnClickListener(v -> cancelDialog(dialog, v));
			dialog.show();
			return true;
		}

		/**
		 * The thumbnail and its handlers are cleared first, so the view shows nothing and ignores
		 * taps until the reload binds the next image or the placeholder.
		 */
		private void deleteImage(Dialog dialog, View v) {
			thumbnail.setImageBitmap(null);
			thumbnail.setOnClickListener(null);
			thumbnail.setOnLongClickListener(null);
			teldedorDatabase.deleteInstaNewsImage(path, titleId);
			new LoadImagesTask().execute();
			dialog.cancel();
		}

		private static void cancelDialog(Dialog dialog, View v) {
			dialog.cancel();
		}
	}

	/**
	 * Load videos task.
	 */
	private class LoadVideosTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			if (videoPaths != null) {
				videoPaths = null;
			}
			videoPaths = new ArrayList();

			videoPaths = teldedorDatabase.getInstaNewsVideos(titleId);

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// With no videos, only the tap handler changes: a tap runs the permission check
				// and then opens the chooser in video mode.
				if (videoPaths != null && videoPaths.size() == 0
						&& videoPaths.isEmpty()) {

					videoThumbnailView.setOnClickListener(view -> requestVideoPermission(view));
				} else if (videoPaths.size() == 1) {
					isImageMode = false;
					Bitmap aBitmap1 = null;
					final String[] PROJECTION = {MediaStore.Video.Media._ID};
					String WHERE_CLAUSE = MediaStore.Video.Media.DATA + "=?";
					String[] arguments = {(String) videoPaths.get(0)};
					// As for images, the MediaStore video _ID is found by file path so the
					// thumbnail can be loaded from a content URI.
					Cursor c1 = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, WHERE_CLAUSE, arguments, null);
					if (c1 != null && c1.moveToFirst()) {
						long id1 = c1.getLong(c1.getColumnIndex(MediaStore.Video.Media._ID));
						Uri imageUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id1);
						c1.close();
						if (imageUri != null) {
							Glide.with(getContext()).load(imageUri).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(videoThumbnailView);
						}
					} else {
						if (c1 != null) {
							c1.close();
						}
						// Without a MediaStore row, ThumbnailUtils extracts a micro-size frame
						// from the file itself; it can return null, which leaves the view empty.
						try {
							aBitmap1 = ThumbnailUtils
									.createVideoThumbnail(
											new File((String) videoPaths.get(0))
													.getAbsolutePath(),
											MediaStore.Video.Thumbnails.MICRO_KIND);
							videoThumbnailView.setImageBitmap(aBitmap1);
						} catch (OutOfMemoryError oMerr) {
							oMerr.printStackTrace();
						}

					}
					videoThumbnailView
							.setOnClickListener(new VideoClickListener(0, (String) videoPaths.get(0)));

					videoThumbnailView
							.setOnLongClickListener(new VideoLongClickListener(0, (String) videoPaths.get(0), videoThumbnailView));

				} else {
					isImageMode = false;
					Bitmap aBitmap1 = null, aBitmap2 = null;
					Random r = new Random();
					// Picks a random video to show, and the handlers below use the same index so
					// playback and delete match the shown thumbnail.
					firstRandomIndex = r.nextInt(videoPaths.size());
					secondRandomIndex = r.nextInt(videoPaths.size());

					final String[] PROJECTION = {MediaStore.Video.Media._ID};
					String WHERE_CLAUSE = MediaStore.Video.Media.DATA + "=?";
					String[] arguments = {(String) videoPaths.get(firstRandomIndex)};
					Cursor c1 = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, WHERE_CLAUSE, arguments, null);
					if (c1 != null && c1.moveToFirst()) {
						long id1 = c1.getLong(c1.getColumnIndex(MediaStore.Video.Media._ID));
						Uri imageUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id1);
						c1.close();
						if (imageUri != null) {
							Glide.with(getContext()).load(imageUri).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(videoThumbnailView);
						}
					} else {
						if (c1 != null) {
							c1.close();
						}
						try {
							aBitmap1 = ThumbnailUtils
									.createVideoThumbnail(
											new File(
													(String) videoPaths
															.get(firstRandomIndex))
													.getAbsolutePath(),
											MediaStore.Video.Thumbnails.MICRO_KIND);

							videoThumbnailView.setImageBitmap(aBitmap1);

							aBitmap2 = ThumbnailUtils
									.createVideoThumbnail(
											new File(
													(String) videoPaths
															.get(secondRandomIndex))
													.getAbsolutePath(),
											MediaStore.Video.Thumbnails.MICRO_KIND);
						} catch (OutOfMemoryError oMerr) {
							oMerr.printStackTrace();
						}

					}
					// The index is copied into a local so the lambda keeps the value from this
					// load; reading the field at tap time could give an index written by a later
					// load.
					int shownVideoIndex = firstRandomIndex;
					videoThumbnailView.setOnClickListener(view -> playVideo(shownVideoIndex, view));


					videoThumbnailView
							.setOnLongClickListener(new VideoLongClickListener(firstRandomIndex, (String) videoPaths.get(firstRandomIndex), videoThumbnailView));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPostExecute(unused);
		}

		private void playVideo(int index, View view) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse((String) videoPaths.get(index)), "video/*");
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "No Support", Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Same permission gate as requestPhotoPermission but in video mode: it opens the chooser
		 * only when access is already granted, and otherwise requests getMediaPermissions under
		 * 1112.
		 */
		private void requestVideoPermission(View view) {
			if (AppUtils.usesMediaPermissions()) {
				isImageMode = false;
				if (AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.READ_MEDIA_AUDIO, getActivity())) {
					showSourceChooser(isImageMode);
				} else {
					ActivityCompat.requestPermissions(getActivity(),
							getMediaPermissions(), 1112);
				}
			} else {
				isImageMode = false;
				if (AppUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
						getActivity()) && AppUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity())) {
					showSourceChooser(isImageMode);
				} else {
					ActivityCompat.requestPermissions(getActivity(),
							getMediaPermissions(), 1112);
				}
			}
		}
	}

	/**
	 * Long-press handler for the video thumbnail; it asks for confirmation and then removes this
	 * path from the entry.
	 */
	public class VideoLongClickListener implements View.OnLongClickListener {
		int position;
		String path;
		ImageView thumbnail;

		public VideoLongClickListener(int position, String url, ImageView view) {
			this.position = position;
			this.path = url;
			this.thumbnail = view;
		}

		@Override
		public boolean onLongClick(View view) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(LayoutResourceIds.confirmDialog);
			dialog.setCancelable(true);

			// set the custom dialog components - title, text and buttons
			TextView title = (TextView) dialog
					.findViewById(StringIds.dialogTitle);
			TextView text = (TextView) dialog
					.findViewById(StringIds.dialogMessage);
			Button buttonYes = (Button) dialog
					.findViewById(StringIds.dialogPositiveButton);
			Button buttonNo = (Button) dialog
					.findViewById(StringIds.dialogNegativeButton);

			title.setText("Delete Video");
			text.setText("Are you sure you want to delete this Video?");
			buttonYes.setText("Yes");
			buttonNo.setText("No");
			buttonYes.setOnClickListener(v -> deleteVideo(dialog, v));
			buttonNo.setOnClickListener(v -> cancelDialog(dialog, v));
			dialog.show();
			return true;
		}

		/**
		 * Clears the thumbnail and its handlers before the delete, then reloads so the next video
		 * or the empty state is bound.
		 */
		private void deleteVideo(Dialog dialog, View v) {
			thumbnail.setImageBitmap(null);
			thumbnail.setOnClickListener(null);
			thumbnail.setOnLongClickListener(null);
			teldedorDatabase.deleteInstaNewsVideo(path, titleId);
			new LoadVideosTask().execute();
			dialog.cancel();
		}

		private static void cancelDialog(Dialog dialog, View v) {
			dialog.cancel();
		}
	}

	/**
	 * Video click listener.
	 */
	public class VideoClickListener implements View.OnClickListener {
		int position;
		String url;

		public VideoClickListener(int position, String url) {
			this.position = position;
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), "video/*");

				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "No Support", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	/**
	 * The storage helper has to exist before any camera capture, because getImageDirectory uses it
	 * to find the album directory.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// enables fragment to apply menu changes to action bar
		setHasOptionsMenu(true);
		mediaStorage = new DefaultStorageHelper();

		super.onCreate(savedInstanceState);
	}

	/**
	 * The order of steps matters here: the store and titleId are set before the entry is read, and
	 * the loaders that onResume starts later depend on both. requireArguments throws
	 * IllegalStateException when no arguments were given, and the host must be a
	 * BreakingNewsAddActivity or the casts below throw ClassCastException.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// hide virtual keyboard
		InputMethodManager imm = (InputMethodManager) requireActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
		SharedPreferences sharedPreferences = requireActivity()
				.getSharedPreferences("myPref", Context.MODE_PRIVATE);

		// Initializing the database
		teldedorDatabase = LocalDataStore.getInstance();

		// Getting the title of the teldedor and its title id from the database
		Bundle bundle = this.requireArguments();
		title = bundle.getString("title");
		// Every later store call uses this id, so a title with no matching entry affects every
		// read and write made from this screen.
		titleId = teldedorDatabase.getInstaNewsId(title);

		TextView textLastSavedOn = (TextView) getView().findViewById(
				StringIds.lastSavedText);
		headingInput = (EditText) getView().findViewById(
				StringIds.headingInput);
		descriptionInput = (EditText) getView().findViewById(
				StringIds.descriptionInput);
		Button saveButton = (Button) getView().findViewById(
				StringIds.saveButton);
		charCountView = (TextView) getView().findViewById(
				StringIds.charCountText);

		TextView mediaLabelPhotos = (TextView) getView().findViewById(
				StringIds.photosLabel);
		TextView mediaLabelVideos = (TextView) getView().findViewById(
				StringIds.videosLabel);

		imageThumbnailView = (ImageView) getView().findViewById(
				StringIds.imageThumbnail);
		videoThumbnailView = (ImageView) getView().findViewById(
				StringIds.videoThumbnail);

		Button shareButton = (Button) getView().findViewById(
				StringIds.shareButton);
		themeView = (LinearLayout) getView().findViewById(StringIds.themeLayout);

		// Setting text for last saved on
		textLastSavedOn.setText("Last saved on " + currentTimestamp());
		String heading = null, description = null, lastSavedOn = null;
		InstaNews instaNews = teldedorDatabase
				.getInstaNews(titleId);
		heading = instaNews.getHeading();
		description = instaNews.getDescription();
		lastSavedOn = instaNews.getLastSavedOn();
		// The stored text is set before the watchers are added, so loading it does not mark the
		// entry as edited.
		headingInput.setText(heading);
		descriptionInput.setText(description);
		textLastSavedOn.setText("Last saved on " + lastSavedOn);

		// Buttons click listeners
		mediaLabelPhotos.setOnClickListener(this::showPhotosFragment);

		shareButton.setOnClickListener(this::shareTeldedor);
		mediaLabelVideos.setOnClickListener(this::showVideosFragment);
		saveButton.setOnClickListener(this::saveTeldedor);

		// EditText TextChangeListener
		descriptionInput
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {
						// Shows how many characters are left out of 300: after typing 12
						// characters the counter reads 288, and it goes negative past 300 because
						// nothing here caps the input.
						charCountView.setText(String.valueOf(300
								- descriptionInput.length()));
						isUnedited = false;
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
		headingInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				isUnedited = false;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Module Title on Action Bar
		((BreakingNewsAddActivity) getActivity())
				.setActionBarTitle(getString(StringResourceIds.moduleTitle) + ": " + title.toUpperCase());
		((BreakingNewsAddActivity) getActivity())
				.setBackHandler(() -> handleBack());

		// Apply theme
		applyThemeAlpha(sharedPreferences);
	}

	/**
	 * Asks for confirmation only when a field was changed and at least one field still has text;
	 * typing and then deleting everything leaves both fields empty, and the activity simply
	 * finishes.
	 */
	private void handleBack() {
		if (!isUnedited) {
			if (headingInput != null
					&& headingInput.getText()
					.toString().length() > 0) {
				showExitDialog();
				return;
			}
			if (descriptionInput != null
					&& descriptionInput.getText()
					.toString().length() > 0) {
				showExitDialog();
				return;
			}
		}
		getActivity().finish();
	}

	/**
	 * Confirm finishes the host activity without saving, and cancel only closes the dialog.
	 */
	private void showExitDialog() {
		new AlertDialog.Builder(getActivity()).setCancelable(true)
				.setMessage(StringResourceIds.exitConfirmMessage)
				.setPositiveButton(StringResourceIds.confirm,
						(dialogInterface, i) -> onExitConfirmed(dialogInterface, i))
				.setNegativeButton(StringResourceIds.cancel,
						(dialogInterface, i) -> onExitCancelled(dialogInterface, i)).show();
	}

	private void onExitConfirmed(DialogInterface dialogInterface, int i) {
		getActivity().finish();
	}

	private static void onExitCancelled(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutResourceIds.teldedorEditLayout, null);
		return rootView;
	}

	/**
	 * Both loaders run on every resume, so returning from the pickers, the camera or the child
	 * fragments refreshes both thumbnails.
	 */
	@Override
	public void onResume() {
		new LoadImagesTask().execute();
		new LoadVideosTask().execute();
		super.onResume();
	}


	/**
	 * Dims the theme layout to alpha 0.3 in dark mode and restores it to 1 in light mode. The mode
	 * comes from the "SYSTEMDEFAULT" preference, where DARKMODE or LIGHTMODE force a choice and
	 * any other value follows the system night flag. An undefined night flag leaves the alpha as
	 * it was.
	 */
	private void applyThemeAlpha(SharedPreferences sharedPreferences) {
		if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme : dark theme");
			themeView.setAlpha(0.3f);
		} else if (sharedPreferences.getString("SYSTEMDEFAULT",
				"SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			themeView.setAlpha(1f);
		} else {
			System.out.println("Theme : system default");
			// Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the other
			// configuration bits do not affect the match.
			switch (getActivity().getResources().getConfiguration().uiMode
					& Configuration.UI_MODE_NIGHT_MASK) {
				case Configuration.UI_MODE_NIGHT_YES:
					System.out.println("Theme : system default : dark theme");
					themeView.setAlpha(0.3f);
					break;
				case Configuration.UI_MODE_NIGHT_NO:
					System.out.println("Theme : system default : light theme");
					themeView.setAlpha(1f);
					break;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			AnalyticsTracker.getInstance(getActivity()).trackEvent("Teldedor Edit View");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Shows a dialog that cannot be cancelled, with a centered custom title and a message taken
	 * from resources; from API 24 the message is parsed as HTML. Open Settings goes to the app's
	 * details screen, and Cancel closes the host activity.
	 */
	public void showPermissionDialog(final boolean isImage) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		TextView title = new TextView(getActivity());
		title.setText("Permission required");
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setBackgroundColor(getActivity().getResources().getColor(
				ColorIds.dialogTitleBackground));
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);

		String message = getActivity().getResources().getString(StringResourceIds.permissionMessage);
		CharSequence styledMessage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			styledMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
		} else {
			styledMessage = message;
		}
		dialog.setCancelable(false)
		.setCustomTitle(title)
		.setMessage(styledMessage)
		.setPositiveButton("Open Settings",
				(arg0, arg1) -> openAppSettings(arg0, arg1))
		.setNegativeButton("Cancel",
				(arg0, arg1) -> exitActivity(arg0, arg1));

		// Show the dialog and keep the button labels in their original case.
		final Dialog builtDialog = dialog.show();
		((Button) builtDialog.findViewById(android.R.id.button1))
		.setTransformationMethod(null);
		((Button) builtDialog.findViewById(android.R.id.button2))
		.setTransformationMethod(null);

		((TextView) builtDialog.findViewById(android.R.id.message))
		.setGravity(Gravity.CENTER);
		builtDialog.show();
	}

	/**
	 * Closes the dialog and then finishes the host activity, leaving this screen when the user
	 * declines.
	 */
	private void exitActivity(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		getActivity().finish();
	}

	/**
	 * Opens the system details page for this app, addressed by a package: URI built from the
	 * package name. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
	 */
	private void openAppSettings(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		Intent intent = new Intent(
				Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromParts("package", getActivity().getPackageName(),
				null);
		intent.setData(uri);
		getActivity().startActivity(intent);
	}

}
