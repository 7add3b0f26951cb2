/*
 * Shows the images stored for one title id as a checkable grid. From the grid the user can delete
 * marked images or add new ones from a multi-photo picker or the camera. onActivityCreated reads
 * the title id and starts LoadImagesTask, which reads the paths from LocalDataStore in the
 * background and then installs ImageAdapter. The adapter, the action-mode callback, the dialogs
 * and onActivityResult share the fields imagePaths, imageCount and imageSelected. Every add or
 * delete writes to the store, reloads the paths, replaces imageSelected with an all-false array of
 * the new size, and refreshes the grid through updateSelectionCount.
 */
package teldedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.database.LocalDataStore;
import app.resids.DrawableIds;
import app.resids.LayoutResourceIds;
import app.resids.MenuResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.BreakingNewsAddActivity;
import com.seltavik.ld.dict.activity.MultiPhotoSelectActivity;

import drawables.DrawableLoader;

import app.storage.DirectoryResolver;

import analytics.AnalyticsTracker;

import app.common.DefaultStorageHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class TeldedorImagesFragment extends Fragment {
	private GridView gridView;
	private ImageAdapter adapter;
	private Button addImagesButton;
	/**
	 * Started in onPostExecute; its only work is to post the adapter setup back to the UI thread.
	 */
	private Thread t;
	/**
	 * Holds path strings for the current title, and is replaced rather than edited on each reload.
	 * Index i here is grid position i and flag imageSelected[i].
	 */
	private ArrayList imagePaths;

	/**
	 * One flag per grid position. Every reload replaces it with a new array, so all marks are
	 * dropped.
	 */
	boolean imageSelected[];
	/**
	 * 0 while no action mode runs. The first checked box starts one and sets this to 1, so later
	 * checks do not start a second.
	 */
	private int selectionMode;
	private ActionMode actionMode;

	/**
	 * Returned by getCount, so it must match imagePaths.size() and imageSelected.length or getView
	 * would index past them.
	 */
	private int imageCount;
	public DirectoryResolver storageHelper = null;

	private String cameraImagePath;
	private int titleId;

	private LinearLayout themeView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater
				.inflate(LayoutResourceIds.teldedorImagesLayout, null);
		return root;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		storageHelper = new DefaultStorageHelper();
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraImagePath = savedInstanceState.getString("cameraImagePath");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The 102 result carries no path, so the file handed to the camera must outlive a
		// recreation of this fragment.
		outState.putString("cameraImagePath", cameraImagePath);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are looked up here because getView() is only non-null after onCreateView has
		// returned the inflated root.
		gridView = (GridView) getView().findViewById(StringIds.imagesGrid);
		addImagesButton = (Button) getView().findViewById(StringIds.addImagesButton);
		
		themeView = (LinearLayout) getView().findViewById(
				StringIds.themeLayout);

		imagePaths = new ArrayList();
		// The title id is read from the argument key "title".
		titleId = getArguments().getInt("title");

		// The grid stays empty, with the progress bar showing, until the task's onPostExecute
		// installs the adapter.
		new LoadImagesTask().execute();

		addImagesButton.setVisibility(View.VISIBLE);

		addImagesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showAddImageDialog();
			}
		});

		Button doneActionButton = (Button) getView().findViewById(
				StringIds.doneButton);
		doneActionButton.setText("Done");

		doneActionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					// Pops this fragment at once and flushes any other queued transactions. Any
					// exception is only printed.
					getActivity().getSupportFragmentManager().popBackStackImmediate();
					getActivity().getSupportFragmentManager().executePendingTransactions();
				} catch (Exception et) {
					et.printStackTrace();
				}
			}
		});

		SharedPreferences sharedPreferences = ActionBarImplementation
				.getAppPreferences(getActivity());
		applyThemeAlpha(sharedPreferences);
	}

	/**
	 * The name is IMG_, a yyyyMMdd_HHmmss timestamp and an underscore, then the digits
	 * createTempFile adds to keep it unique, ending in .jpg. If the album directory is null,
	 * createTempFile falls back to the default temporary directory.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		File albumF = getAlbumDirectory();
		File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
		return imageF;
	}

	/**
	 * Returns null when external storage is not mounted or the directory can neither be made nor
	 * found. mkdirs also returns false when the directory already exists, hence the exists()
	 * check.
	 */
	private File getAlbumDirectory() {
		File storageDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			storageDir = storageHelper.getAlbumDirectory(getAlbumName());
			if (storageDir != null) {
				if (!storageDir.mkdirs()) {
					if (!storageDir.exists()) {
						Log.d("Camera app_name", "failed to create directory");
						return null;
					}
				}
			}
		} else {
			Log.v(getString(StringResourceIds.albumName),
					"External storage is not mounted READ/WRITE.");
		}
		return storageDir;
	}

	private String getAlbumName() {
		return getString(StringResourceIds.albumName);
	}

	/**
	 * The preference is matched without regard to case: DARKMODE dims the theme layout to 0.3
	 * alpha and LIGHTMODE sets it to 1.0. Any other value follows the configuration's night bits,
	 * and when those are neither yes nor no the alpha is left as it was.
	 */
	private void applyThemeAlpha(SharedPreferences spref) {
		if (spref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme : dark theme");
			themeView.setAlpha(0.3f);
		} else if (spref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			themeView.setAlpha(1.0f);
		} else {
			System.out.println("Theme : system default");
			if ((getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				themeView.setAlpha(0.3f);
			} else if ((getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				themeView.setAlpha(1.0f);
			}
		}
	}

	/**
	 * The three steps run in order: onPreExecute shows the progress bar, doInBackground reads the
	 * store, and onPostExecute sizes the selection array and installs the adapter.
	 */
	public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
		ProgressBar loadBar;

		@Override
		protected Void doInBackground(Void... params) {
			LocalDataStore localDataStore = LocalDataStore.getInstance();
			// These fields are written off the UI thread but only read in onPostExecute, which
			// runs after this method returns.
			imagePaths = localDataStore.getInstaNewsImages(titleId);
			imageCount = imagePaths.size();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Sized from the count just loaded, so every grid position has a flag, all false.
			imageSelected = new boolean[imageCount];
			loadBar.setVisibility(View.GONE);

			// The runnable runs on the new thread t and posts the adapter and click-listener setup
			// to the UI thread, where views may be touched.
			Runnable runnable = new Runnable() {
				public void run() {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							adapter = new ImageAdapter();
							gridView.setAdapter(adapter);
							gridView.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView parent,
										View v, int position, long id) {

									// A thumbnail tap opens the full-screen dialog. The list is
									// read again from the store rather than from imagePaths, and
									// the tapped position is the start index into it.
									Bundle bundle = new Bundle();
									LocalDataStore localDataStore = LocalDataStore
											.getInstance();
									bundle.putStringArrayList(
											"imagesurls",
											localDataStore
													.getInstaNewsImages(titleId));
									bundle.putString("fromTeldedor",
											"fromTeldedor");
									bundle.putInt("position", position);
									FullScreenImageDialog fullScreenViewDialogFragment = new FullScreenImageDialog();
									fullScreenViewDialogFragment.show(
											getFragmentManager(),
											"fullScreenViewDialogFragment");
									fullScreenViewDialogFragment
											.setArguments(bundle);
								}
							});
						}
					});
				}
			};
			t = new Thread(null, runnable, "MagentoBackground");
			t.start();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			loadBar = (ProgressBar) getView()
					.findViewById(StringIds.loadingProgress);
			loadBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}
	}

	/**
	 * Each item and id is just its position. A cell shows the path at that position in imagePaths,
	 * and its checkbox mirrors imageSelected.
	 */
	public class ImageAdapter extends BaseAdapter {
		int selectionCount = 0;
		int selectedImageSlot = -1;
		private LayoutInflater inflater;

		public ImageAdapter() {
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		class ViewHolder {
			ImageView thumbnail;
			CheckBox checkBox;
			int position;
		}

		public int getCount() {
			return imageCount;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell gets a holder stored as its tag. A recycled cell reuses the holder, so
			// the view lookups and the checkbox drawable are done only once per cell.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						LayoutResourceIds.imageItemLayout, null);
				holder.thumbnail = (ImageView) convertView
						.findViewById(StringIds.imageThumbnail);
				holder.checkBox = (CheckBox) convertView
						.findViewById(StringIds.imageCheckBox);
				holder.checkBox.setButtonDrawable(DrawableLoader.loadDrawable(getActivity(), DrawableIds.checkboxSelector));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The position is stored as the view id so the click listener can find the checkbox's
			// flag. Recycled cells get the new position on each bind.
			holder.checkBox.setId(position);
			holder.thumbnail.setId(position);
			// Toggles this position's flag, then scans for any flag still set. The first set flag
			// starts the action mode on the host activity, which is cast to
			// BreakingNewsAddActivity. When no flag is left, the mode is finished and
			// selectionMode goes back to 0.
			holder.checkBox.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					int id = cb.getId();
					if (imageSelected[id]) {
						cb.setChecked(false);
						imageSelected[id] = false;
					} else {
						cb.setChecked(true);
						imageSelected[id] = true;
					}
					boolean empty = true;
					for (int i = 0; i < imageSelected.length; i++) {
						if (imageSelected[i] == true) {
							empty = false;
							break;
						}
					}
					if (empty == false) {
						if (selectionMode == 0) {
							actionMode = ((BreakingNewsAddActivity) getActivity())
									.startSupportActionMode(new ActionModeCallback());
							selectionMode++;
						}
					} else {
						selectionMode = 0;
						actionMode.finish();
					}
					// Updates the action-mode title and rebinds the cells so the checkbox states
					// match the array.
					updateSelectionCount();
				}
			});

			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ActionBarImplementation.loadImage(getActivity(),
					(String) imagePaths.get(position), holder.thumbnail);
			// Recycled cells keep the previous position's checked state, so it is set from the
			// array on every bind.
			holder.checkBox.setChecked(imageSelected[position]);
			holder.position = position;

			return convertView;
		}

		/**
		 * Counts the set flags and sets the title on each hit, so the last title shows the total.
		 * For flags {true,false,true} the title goes "1 selected", then "2 selected". With no flag
		 * set the title is not touched and actionMode is not read.
		 */
		public void updateSelectionCount() {
			int selectionCount = 0;
			for (int i = 0; i < imageSelected.length; i++) {
				if (imageSelected[i] == true) {
					selectionCount++;
					actionMode.setTitle(selectionCount + " selected");
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Drives the contextual bar opened by the first checked box. Its menu offers delete.
	 */
	public class ActionModeCallback implements ActionMode.Callback {

		public boolean onCreateActionMode(ActionMode mode, Menu menu) {

			mode.getMenuInflater().inflate(MenuResourceIds.actionModeMenu,
					menu);
			return true;
		}

		/**
		 * Returning false reports that the menu was not changed.
		 */
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		/**
		 * The delete item opens a confirmation dialog that owns the actual deletion. Returning
		 * false reports the click as not consumed.
		 */
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			if (item.getItemId() == StringIds.deleteAction) {
				showDeleteDialog(mode);
			}
			return false;
		}

		/**
		 * Runs whenever the mode ends, from the delete dialog, from onDestroy or from the user
		 * closing it. It clears every flag and rebinds, so all boxes are unchecked.
		 */
		public void onDestroyActionMode(ActionMode mode) {

			selectionMode = 0;
			for (int i = 0; i < imageSelected.length; i++) {
				if (imageSelected[i] == true) {
					imageSelected[i] = false;
				}
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Builds the delete dialog; on confirmation it removes each marked path from the store for
	 * this title, then ends the mode.
	 */
	private void showDeleteDialog(ActionMode mode) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(LayoutResourceIds.deleteDialogLayout);
		dialog.setCancelable(true);

		TextView tvHeader = (TextView) dialog
				.findViewById(StringIds.dialogHeader);
		TextView tvAMessage = (TextView) dialog
				.findViewById(StringIds.dialogMessage);
		Button btnAction = (Button) dialog.findViewById(StringIds.dialogActionButton);
		Button btnCancel = (Button) dialog.findViewById(StringIds.dialogCancelButton);

		tvHeader.setText("Alert");
		tvAMessage.setText("Do you want to remove the image(s)?");
		btnAction.setText("Delete");

		btnAction.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts at the list size and grows by one per deletion, so the reload below runs
				// only when at least one image was marked. With 5 images and 2 marked, count is 7,
				// which differs from 5.
				int count = imagePaths.size();
				for (int i = 0; i < imageSelected.length; i++) {
					if (imageSelected[i] == true) {
						LocalDataStore localDataStore = LocalDataStore.getInstance();
						localDataStore.deleteInstaNewsImage(
								(String) imagePaths.get(i), titleId);
						count++;
					}
				}
				if (count != imagePaths.size()) {
					LocalDataStore localDataStore = LocalDataStore.getInstance();
					imagePaths = localDataStore.getInstaNewsImages(titleId);
					imageCount = imagePaths.size();
					// Resized to the reloaded count with every flag false, so updateSelectionCount
					// below only rebinds the grid.
					imageSelected = new boolean[imageCount];
					adapter.updateSelectionCount();
				}
				// Once the last image is gone, this fragment is popped.
				if (imagePaths.size() == 0) {
					getActivity().getSupportFragmentManager().popBackStackImmediate();
				}
				selectionMode = 0;
				// Finishing the mode calls onDestroyActionMode, which clears the flags and rebinds
				// again.
				mode.finish();
				dialog.dismiss();
			}
		});

		btnCancel.setText("Cancel");
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * The gallery option starts the picker with request 101. The camera option creates the target
	 * file first and starts the capture with request 102. Both results are handled in
	 * onActivityResult.
	 */
	private void showAddImageDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutResourceIds.addImageDialogLayout);
		dialog.setCancelable(true);
		TextView tvHeader = (TextView) dialog
				.findViewById(StringIds.dialogHeader);
		LinearLayout llGallery = (LinearLayout) dialog
				.findViewById(StringIds.galleryOption);
		LinearLayout llCamera = (LinearLayout) dialog
				.findViewById(StringIds.cameraOption);
		Button btnCancel = (Button) dialog.findViewById(StringIds.dialogCancelButton);
		tvHeader.setText("Complete Action");

		llGallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gallery
				try {
					AnalyticsTracker
							.getInstance(getActivity())
							.trackEvent("Teldedor_Seemore_AddImagesGallery");
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent i = new Intent(getActivity(),
						MultiPhotoSelectActivity.class);
				startActivityForResult(i, 101);
				dialog.dismiss();
			}
		});

		llCamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Camera
				File imageFile = null;
				try {
					// If the file cannot be created, the dialog closes and the camera is not
					// started.
					imageFile = createImageFileAndStorePath();
					cameraImagePath = imageFile.getAbsolutePath();
				} catch (IOException e) {
					e.printStackTrace();
					dialog.dismiss();
					return;
				}
				try {
					AnalyticsTracker
							.getInstance(getActivity())
							.trackEvent("Teldedor_Seemore_AddImagesCamera");
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent iCapture = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera gets a FileProvider content URI for the file; the authority string
				// must match a provider declared for the app.
				iCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
						getActivity(), getString(StringResourceIds.fileProviderAuthority), imageFile));
				startActivityForResult(iCapture, 102);
				dialog.dismiss();
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Also records the path in cameraImagePath, so the 102 result knows which file to store.
	 */
	private File createImageFileAndStorePath() throws IOException {
		File imageFile = createImageFile();
		cameraImagePath = imageFile.getAbsolutePath();
		return imageFile;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 101:
			// Starts empty so a missing intent leaves nothing to add. The extra itself may still
			// come back null, which the check below covers.
			ArrayList<String> imagePathsSelected = new ArrayList<String>();

			if (intent != null) {
				try {
					imagePathsSelected = intent
							.getStringArrayListExtra("imagePath");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (imagePathsSelected != null && imagePathsSelected.size() > 0) {
				imagePaths.clear();
				imagePaths = null;
				LocalDataStore localDataStore = LocalDataStore.getInstance();
				imagePaths = localDataStore.getInstaNewsImages(titleId);
				// Picked paths come first and stored paths after. The HashSet then drops
				// duplicates in no fixed order: picked [a,b] and stored [b,c] give {a,b,c} in hash
				// order.
				ArrayList<String> imagesListCompiled = new ArrayList<String>();
				imagesListCompiled.addAll(imagePathsSelected);
				imagesListCompiled.addAll(imagePaths);
				HashSet<String> listSet = new HashSet<String>(imagesListCompiled);
				ArrayList<String> imagesListUnique = new ArrayList<String>(
						listSet);
				localDataStore = LocalDataStore.getInstance();
				// The title's rows are cleared and the merged set is written back, so the store
				// holds each path once.
				localDataStore.deleteInstaNewsImages(titleId);
				for (int i = 0; i < imagesListUnique.size(); i++) {
					// This branch is only reached with a non-empty selection, so every unique path
					// is inserted.
					if (!imagePathsSelected.isEmpty()) {
						localDataStore = LocalDataStore.getInstance();
						localDataStore.insertInstaNewsImage(imagesListUnique
								.get(i).toString(), titleId);
					}
				}
				imagePaths.clear();
				imagePaths = imagesListUnique;
				imageCount = imagesListUnique.size();
				// The new count replaces all flags, so marks made before the picker opened are
				// lost.
				imageSelected = new boolean[imageCount];
				// After a recreation the result can come before the reload has set the adapter.
				if (adapter != null) {
					adapter.updateSelectionCount();
				}

			}
			break;

		case 102:
			// Only a successful capture is stored. cameraImagePath comes from the field, which
			// onCreate restores after a recreation.
			if (resultCode == Activity.RESULT_OK) {

				LocalDataStore localDataStore = LocalDataStore.getInstance();
				localDataStore.insertInstaNewsImage(cameraImagePath, titleId);
				localDataStore = LocalDataStore.getInstance();
				imagePaths = localDataStore.getInstaNewsImages(titleId);
				imageCount = imagePaths.size();
				imageSelected = new boolean[imageCount];
				// As for 101, the adapter may not be set yet after a recreation.
				if (adapter != null) {
					adapter.updateSelectionCount();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Finishing the mode here runs onDestroyActionMode while the fragment still exists.
		if (actionMode != null) {
			actionMode.finish();
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics failures are only printed and never stop the view from showing.
		try {
			AnalyticsTracker.getInstance(getActivity())
					.trackEvent("Teldedor Images View");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
}
