/*
 * Hosts a picture-editing screen whose logic lives in PictorialViewModel. The activity builds the
 * view model through a factory that receives this activity as its PictorialHost. It then binds the
 * canvas and the layout. After that it answers the view model's calls by toggling panels and image
 * slots, reading or clearing the text input, and launching camera or gallery pickers. Results of
 * those launches and of permission requests go straight back to the view model. Image slots are
 * numbered 1 to 4 and panels 1 and 2, and other numbers change nothing.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.listeners.PictorialHost;
import app.database.AppUtils;
import databinding.PictorialsBinding;
import app.pictorial.PictorialViewModel;
import pictorialfactory.PictorialViewModelFactory;
import app.resids.LayoutIds;
import app.resids.StringIds;
import resids.ViewIds;

import com.seltavik.ld.dict.archit.SplashActivity;

public class PictorialsActivity extends ActionBarImplementation implements PictorialHost {

    private PictorialsBinding binding;
    private PictorialViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // When launchState is 0, the app restarts from the splash and this activity finishes
        // without a view model or binding.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(PictorialsActivity.this);
            finish();
        } else {
            // The view model can be created before inflation. bindCanvas, however, needs
            // binding.canvasView, so it has to follow setContentView.
            viewModel = new ViewModelProvider(this, new PictorialViewModelFactory(PictorialsActivity.this.getApplication(), this)).get(PictorialViewModel.class);
            binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pictorials);
            setupToolbar(PictorialsActivity.this, ViewIds.toolbar);
            setupActionBar("Pictorial", null, null, true);


            // Starting state: search is off, only the first panel is shown, and only the first of
            // the four image slots is visible.
            isSearchEnabled = false;
            binding.firstPanel.setVisibility(View.VISIBLE);
            binding.secondPanel.setVisibility(View.GONE);

            binding.imageOne.setVisibility(View.VISIBLE);
            binding.imageTwo.setVisibility(View.GONE);
            binding.imageThree.setVisibility(View.GONE);
            binding.imageFour.setVisibility(View.GONE);

            // The canvas is bound before the view model is set on the layout.
            viewModel.bindCanvas(PictorialsActivity.this, binding.canvasView);
            binding.setViewModel(viewModel);

            SharedPreferences sharedPreferences = ActionBarImplementation.getAppPreferences(PictorialsActivity.this);
            applyTheme(sharedPreferences);
        }
    }

    @Override
    public void onTextAdded() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass runs first, then the view model gets the same request code and results to
        // act on.
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is passed in so that the view model can compare resultCode against it.
        viewModel.handleActivityResult(requestCode, resultCode, data, RESULT_OK);
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only at creation. Errors are printed instead of thrown, and
        // super.onStart runs afterwards either way.
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(PictorialsActivity.this);
            analyticsTracker.trackScreen(this.getString(StringIds.pictorial_title) + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    // Dims the background to suit the selected or system theme.
    private void applyTheme(SharedPreferences sharedPreferences) {
        // DARKMODE shows the background at 30% opacity and LIGHTMODE at full opacity. Under the
        // system default, undefined night bits leave the alpha unchanged.
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {  // SYSTEMDEFAULT  DARKMODE    LIGHTMODE
            System.out.println("Theme : dark theme");
            binding.backgroundImage.setAlpha(0.3f);
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundImage.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                // app is in dark theme
                System.out.println("Theme : system default : dark theme");
                binding.backgroundImage.setAlpha(0.3f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                // app is in light theme
                System.out.println("Theme : system default : light theme");
                binding.backgroundImage.setAlpha(1f);
            }
        }
    }

    @Override
    public Editable getInputText() {
        // Returns the field's live Editable, so changes made through it show in the input.
        return binding.inputText.getText();
    }

    @Override
    public void startGalleryForResult(Intent intent, int code) {
        // Wraps the intent in a chooser titled Select File. The result returns through
        // onActivityResult with the same code.
        startActivityForResult(Intent.createChooser(intent, "Select File"), code);
    }

    @Override
    public void setInputText(String text) {
        // Empties the input field.
        binding.inputText.setText("");
    }

    @Override
    public void setEditHandlesVisible(boolean visibility) {
        // INVISIBLE keeps the status view's space in the layout, so nearby views do not move when
        // it is hidden.
        if (visibility) {
            binding.statusView.setVisibility(View.VISIBLE);
        } else {
            binding.statusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFrameVisible(int action, boolean visibility) {
        // Action 1 is the first panel and 2 the second. Hidden panels use GONE, and any other
        // action does nothing.
        switch (action) {
            case 1:
                if (visibility) {
                    binding.firstPanel.setVisibility(View.VISIBLE);
                } else {
                    binding.firstPanel.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (visibility) {
                    binding.secondPanel.setVisibility(View.VISIBLE);
                } else {
                    binding.secondPanel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setAddImageVisible(boolean visibility) {
        if (visibility) {
            // Hidden means GONE, so the loader takes no space when it is not shown.
            binding.loaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loaderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImageVisible(int id, boolean visibility) {
        // Slots 1 to 4 map to imageOne through imageFour. Any other id changes nothing.
        switch (id) {
            case 1:
                if (visibility) {
                    binding.imageOne.setVisibility(View.VISIBLE);
                } else {
                    binding.imageOne.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (visibility) {
                    binding.imageTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.imageTwo.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (visibility) {
                    binding.imageThree.setVisibility(View.VISIBLE);
                } else {
                    binding.imageThree.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (visibility) {
                    binding.imageFour.setVisibility(View.VISIBLE);
                } else {
                    binding.imageFour.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getImageViewId(int id) {
        // Gives the Android view id of a slot, or 0 for numbers outside 1 to 4.
        switch (id) {
            case 1:
                return binding.imageOne.getId();
            case 2:
                return binding.imageTwo.getId();
            case 3:
                return binding.imageThree.getId();
            case 4:
                return binding.imageFour.getId();
            default:
                return 0;
        }
    }

    @Override
    public ImageView getImageView(int id) {
        // Returns null for slot numbers outside 1 to 4, so callers must check before using the
        // view.
        switch (id) {
            case 1:
                return binding.imageOne;
            case 2:
                return binding.imageTwo;
            case 3:
                return binding.imageThree;
            case 4:
                return binding.imageFour;
            default:
                return null;
        }
    }

    @Override
    public void startCameraForResult(Intent intent, int code) {
        // The camera intent starts directly, without the chooser used for the gallery.
        startActivityForResult(intent, code);
    }
}
