/*
 * Runs a power-factor calculator screen whose values are shared by the layout binding and
 * PowerFactorViewModel. onCreate sends analytics first. It then builds the view model and the
 * binding and gives both one empty PowerFactorValues. Finally it initialises the view model with
 * this activity as callback and with the intent's title. The callbacks onValuesChanged and reset
 * each build a new values object and pass it to both the binding and the view model, so the two
 * hold the same instance.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import calculator.PowerFactorCallback;
import calculatorfactory.PowerFactorViewModelFactory;
import calculatormodel.PowerFactorValues;
import databinding.PowerFactorBinding;
import app.resids.LayoutIds;
import app.resids.StringIds;
import resids.ViewIds;
import viewmodel.PowerFactorViewModel;

public class PowerFactorCal extends ActionBarImplementation implements PowerFactorCallback {

    private PowerFactorViewModel viewModel;
    private PowerFactorBinding binding;
    private SharedPreferences sharedPreferences;
    private PowerFactorValues powerFactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen();
        setupViewModel();
    }

    @Override
    public void onValuesChanged(PowerFactorValues values) {
        // Copies the four fields into a new PowerFactorValues rather than reusing the argument.
        // The copy is set on the binding before the view model receives it.
        String watts = values.getWatts();
        String volts = values.getVolts();
        String amps = values.getAmps();
        boolean isActive = values.isActive();
        System.out.println("PowerFactore values : " + watts + " " + volts + " " + amps + " " + isActive);
        PowerFactorValues updatedValues = new PowerFactorValues(watts, volts, amps, isActive);
        binding.setValues(updatedValues);
        viewModel.updateValues(updatedValues);
    }

    @Override
    public void reset() {
        // Hides the result, empties the result text and both inputs, and replaces the shared
        // values with nulls and isActive false.
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.resultText.setText("");
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        PowerFactorValues resetValues = new PowerFactorValues(null, null, null, false);
        binding.setValues(resetValues);
        viewModel.updateValues(resetValues);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void trackScreen() {
        // Analytics errors are printed and swallowed so that the calculator still opens.
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(PowerFactorCal.this);
            analyticsTracker.trackScreen(getString(StringIds.power_factor_title) + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViewModel() {
        // init runs only after the binding holds the values object, so the view model and the
        // layout start from one instance.
        viewModel = new ViewModelProvider(this, new PowerFactorViewModelFactory(getApplication(), PowerFactorCal.this)).get(PowerFactorViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_power_factor);
        binding.setViewModel(viewModel);

        // The same instance is kept in powerFactor and shared with the binding and the view model.
        PowerFactorValues powerFactorValues = powerFactor = new PowerFactorValues();
        binding.setValues(powerFactorValues);

        viewModel.init(this, powerFactorValues, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        setupToolbar(PowerFactorCal.this, ViewIds.toolbar);
        sharedPreferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(sharedPreferences, binding.backgroundLayout);
    }

    // Fades the given layout to suit the selected or system theme.
    private void applyTheme(SharedPreferences sharedPreferences, LinearLayout layout) {
        // DARKMODE sets the layout's alpha to 0.01, which leaves it almost invisible, and
        // LIGHTMODE to full opacity. Under the system default, undefined night bits leave the
        // alpha as it was.
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {  // SYSTEMDEFAULT  DARKMODE    LIGHTMODE
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01f);
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                // app is in dark theme
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                // app is in light theme
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1f);
            }
        }
    }
}
