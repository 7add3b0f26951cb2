/*
 * Runs the cable size calculator screen. onCreate records the screen view, then builds the view
 * model through a factory that gets this activity as its CableSizeCallback. It binds the layout
 * and shares one values object with the binding and the view model. Through the callback, the view
 * model can read the spinner position and the checked radio button, receive updated values, and
 * ask for a reset. reset restores the default option, clears the three inputs and the spinner,
 * hides the result, and pushes an all-empty values object to both sides.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.viewmodel.CableSizeCalViewModelFactory;

import app.callbacks.CableSizeCallback;

import bindings.CableSizeCalBinding;

import viewmodel.CableSizeCalViewModel;

import analytics.AnalyticsTracker;

import model.CableSizeValues;

public class CableSizeCal extends ActionBarImplementation implements CableSizeCallback {
    private CableSizeCalBinding binding;
    private CableSizeCalViewModel viewModel;
    private CableSizeValues inputs;
    private SharedPreferences preferences;

    private void setupViewModel() {
        // The factory receives this activity, so the view model can reach the callback methods
        // below.
        this.viewModel = new ViewModelProvider(this, new CableSizeCalViewModelFactory(getApplication(), this)).get(CableSizeCalViewModel.class);
        this.binding = DataBindingUtil.setContentView(this, LayoutResourceIds.cableSizeCalLayout);
        // The default option is checked and the result hidden before inputs are bound. The result
        // still takes up layout space.
        this.binding.optionGroup.check(StringIds.defaultOptionButton);
        this.binding.resultLayout.setVisibility(View.INVISIBLE);
        this.binding.setViewModel(this.viewModel);
        this.inputs = new CableSizeValues();
        this.binding.setInputs(this.inputs);
        // The "title" extra feeds both the view model and the action bar, and is null if it was
        // not supplied.
        this.viewModel.init(this, this.inputs, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        loadBannerAd(this, StringIds.adContainer);
        this.preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeTint(this.preferences, this.binding.overlayLayout);
    }

    private void trackScreenView() {
        try {
            // Tracking errors are printed and swallowed, so setupViewModel still runs in onCreate.
            AnalyticsTracker.getInstance(this).trackScreen("Cable Size Calculator Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Nearly hides the layout in dark mode, shows it fully in light mode.
    private void applyThemeTint(SharedPreferences preferences, LinearLayout linearLayout) {
        // Any stored value other than DARKMODE or LIGHTMODE, ignoring case, uses the system night
        // mode instead.
        String themeMode = preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        if (themeMode.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01f);
        } else if (themeMode.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            // If the night bits are neither YES nor NO, the alpha is left as it was.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linearLayout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linearLayout.setAlpha(1.0f);
            }
        }
    }

    @Override
    public int getSelectedOptionPosition() {
        // A zero-based spinner index; after reset it is 0.
        return this.binding.optionSpinner.getSelectedItemPosition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        setupViewModel();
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
    public int getCheckedOptionId() {
        // Returns -1 when no button is checked. After setup or reset it is the default option's
        // id.
        return this.binding.optionGroup.getCheckedRadioButtonId();
    }

    @Override
    public void reset() {
        this.binding.optionGroup.check(StringIds.defaultOptionButton);
        this.binding.firstInput.setText("");
        this.binding.secondInput.setText("");
        this.binding.thirdInput.setText("");
        this.binding.optionSpinner.setSelection(0);
        this.binding.resultLayout.setVisibility(View.INVISIBLE);
        // The argument order, taken from the call below, is the value to calculate, design
        // current, AC/DC type, current-design flag, hours and result. So every field is cleared to
        // null, and the flag to false.
        CableSizeValues clearedValues = new CableSizeValues(null, null, null, false, null, null);
        this.binding.setInputs(clearedValues);
        this.viewModel.update(clearedValues);
    }

    @Override
    public void onInputsChanged(CableSizeValues values) {
        String valToCalc = values.getValueToCalc();
        String designCurrent = values.getDesignCurrent();
        String acdcType = values.getAcdcType();
        boolean isCurrentDesign = values.isCurrentDesign();
        String hrs = values.getHrs();
        String x = values.getResult();
        System.out.println(" cableSize calc values :- " + valToCalc + " " + designCurrent + "  " + acdcType + " " + isCurrentDesign + " " + hrs + " " + x);
        // Rebuilds a fresh instance field by field, so the binding and the view model get the same
        // new object.
        CableSizeValues updated = new CableSizeValues(valToCalc, designCurrent, acdcType, isCurrentDesign, hrs, x);
        this.binding.setInputs(updated);
        this.viewModel.update(updated);
    }
}
