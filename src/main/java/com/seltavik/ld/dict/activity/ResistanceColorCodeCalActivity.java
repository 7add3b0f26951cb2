/*
 * Runs a resistor color-code calculator screen. onCreate first calls trackPageView, which either
 * restarts from the splash screen and finishes the activity or logs the screen view. Only when the
 * activity is not finishing does bindViews build the view model, inflate the data-bound layout,
 * and give one ResistanceColorCode to both the binding and the view model. The ResistanceCalcView
 * methods read the four band spinners by position, install their adapters, reset them, and swap in
 * a recomputed code.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import bindings.ResistanceCalcBinding;

import calc.ResistanceColorCode;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;

import app.viewmodel.ResistanceCalcViewModelFactory;

import app.resids.LayoutResourceIds;
import app.resids.StringIds;

import app.callbacks.ResistanceCalcView;

import app.ui.ResistanceCalcViewModel;

public class ResistanceColorCodeCalActivity extends ActionBarImplementation
        implements ResistanceCalcView {

    private ResistanceCalcBinding binding;
    private ResistanceCalcViewModel viewModel;
    private ResistanceColorCode resistanceCode;
    private SharedPreferences sharedPreferences;

    private void bindViews(){
        // The factory is given this activity, so the view model it builds can reach the
        // ResistanceCalcView methods below. initialize is called only after both binding variables
        // are set.
        ResistanceCalcViewModelFactory factory_viewModel =
                new ResistanceCalcViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this, factory_viewModel).get(ResistanceCalcViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_resistance_color_code);
        loadBannerAd(this, StringIds.ad_view);
        resistanceCode = new ResistanceColorCode();
        binding.setColorCode(resistanceCode);
        binding.setViewModel(viewModel);
        // The same "title" extra feeds both the view model and the action bar title; when the
        // extra is missing, both receive null.
        viewModel.initialize(this, resistanceCode, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        isHomeScreen = false;
        sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeAlpha(sharedPreferences, binding.backgroundLayout);
    }

    /**
     * Finishing here does not end onCreate, which checks isFinishing before bindViews.
     */
    private void trackPageView() {
        // Runs before the launchState check. A launchState of 0 restarts the app from the splash
        // screen and finishes this activity; any other value logs the screen view.
        AppUtils.initialize();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
        }
        else {
            try {
                // Analytics failures are caught and printed, so they never stop the screen from
                // opening.
                AnalyticsTracker.getInstance(ResistanceColorCodeCalActivity.this).trackScreen("Resistance Color Code Calculator Page");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyThemeAlpha(SharedPreferences sharedPreferences, LinearLayout linearLayout) {
        // The stored value is matched case-insensitively. DARKMODE gives alpha 0.01 and LIGHTMODE
        // gives 1.0. Any other value, including the default used when the key is absent, follows
        // the system night mode; if that mode is neither yes nor no, the alpha is left unchanged.
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01F);
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1.0F);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linearLayout.setAlpha(0.01F);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linearLayout.setAlpha(1.0F);
            }
        }
    }

    @Override
    public int getFirstBandPosition() {
        // Returns the selected index, or -1 (AdapterView.INVALID_POSITION) when nothing is
        // selected; the other three getters behave the same for their bands.
        return binding.firstBandSpinner.getSelectedItemPosition();
    }

    @Override
    public int getSecondBandPosition() {
        return binding.secondBandSpinner.getSelectedItemPosition();
    }

    @Override
    public int getThirdBandPosition() {
        return binding.thirdBandSpinner.getSelectedItemPosition();
    }

    @Override
    public int getFourthBandPosition() {
        return binding.fourthBandSpinner.getSelectedItemPosition();
    }

    @Override
    public void onCodeChanged(ResistanceColorCode code) {
        // Builds a new code from the incoming first-and-second band value and third band.
        // Afterwards the binding and the view model hold this new object, not the one made in
        // bindViews.
        String firstAndSecondBandValue = code.getFirstAndSecondBandValue();
        String thirdBand = code.getThirdBand();
        ResistanceColorCode updatedCode =
                new ResistanceColorCode(firstAndSecondBandValue, thirdBand);
        binding.setColorCode(updatedCode);
        viewModel.updateColorCode(updatedCode);
    }

    @Override
    public void setSpinnerAdapters(ArrayAdapter adapter1,
                                   ArrayAdapter adapter2,
                                   ArrayAdapter adapter3,
                                   ArrayAdapter adapter4) {
        binding.firstBandSpinner.setAdapter(adapter1);
        binding.secondBandSpinner.setAdapter(adapter2);
        binding.thirdBandSpinner.setAdapter(adapter3);
        binding.fourthBandSpinner.setAdapter(adapter4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPageView();
        // Stops here when trackPageView has finished the activity, so no layout is inflated for a
        // closing screen.
        if (isFinishing()) return;
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void reset() {
        // Puts every band spinner back on its first entry, index 0.
        binding.firstBandSpinner.setSelection(0);
        binding.secondBandSpinner.setSelection(0);
        binding.thirdBandSpinner.setSelection(0);
        binding.fourthBandSpinner.setSelection(0);
    }
}
