/*
 * Runs the Bernoulli theorem calculator screen. onCreate first checks the splash launch state;
 * when that check finishes the activity, setup stops. Otherwise setupViewModel builds the view
 * model through a factory that gets this activity as its callback, binds the layout, and shares
 * one values object with both. New values arriving through onInputsChanged are copied into a fresh
 * object, which is pushed to the binding and the view model together. reset only moves focus back
 * to the first input.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.viewmodel.BernoulliTheoremCalViewModelFactory;

import app.callbacks.BernoulliTheoremCallback;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;

import bindings.BernoulliTheoremCalBinding;

import analytics.AnalyticsTracker;

import viewmodel.BernoulliTheoremCalViewModel;

import model.BernoulliTheoremValues;

public class BernoulliTheoremCalActivity extends ActionBarImplementation implements BernoulliTheoremCallback {
    private BernoulliTheoremCalBinding binding;
    private BernoulliTheoremCalViewModel viewModel;
    private BernoulliTheoremValues inputs;
    private SharedPreferences preferences;

    /**
     * The view model is created first, then the binding is bound. The same BernoulliTheoremValues
     * instance goes to both the binding and init().
     */
    private void setupViewModel() {
        // The factory receives the application and this activity, so the view model can call back
        // through BernoulliTheoremCallback.
        this.viewModel = new ViewModelProvider(this, new BernoulliTheoremCalViewModelFactory(getApplication(), this)).get(BernoulliTheoremCalViewModel.class);
        this.binding = DataBindingUtil.setContentView(this, LayoutResourceIds.bernoulliTheoremCalLayout);
        // Lets a long result scroll inside its own text view.
        this.binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        this.inputs = new BernoulliTheoremValues();
        this.binding.setInputs(this.inputs);
        this.binding.setViewModel(this.viewModel);
        // The "title" extra drives both the view model and the action bar title, and is null if
        // the caller did not set it.
        this.viewModel.init(this, this.inputs, getIntent().getStringExtra("title"));
        loadBannerAd(this, StringIds.adContainer);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        this.isHomeScreen = false;
        this.preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeTint(this.preferences, this.binding.overlayLayout);
    }

    private void trackScreenView() {
        AppUtils.initialize();
        // When the splash's static launch state is 0, the activity restarts from the splash and
        // finishes instead of recording the screen view.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).trackScreen("Bernoulli Theorem Calculator Page");
    }

    // Nearly hides the layout in dark mode, shows it fully in light mode.
    private void applyThemeTint(SharedPreferences preferences, LinearLayout linearLayout) {
        // The theme is read from the "SYSTEMDEFAULT" key. Any value other than DARKMODE or
        // LIGHTMODE, matched without regard to case, falls back to the system night setting.
        String themeMode = preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        if (themeMode.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01f);
        } else if (themeMode.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            // Only the night bits of uiMode are compared. If they are neither YES nor NO, the
            // alpha is left unchanged.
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
    public void onInputsChanged(BernoulliTheoremValues values) {
        // All eight fields, the result included, are copied into a new instance, so the binding
        // receives a different object than the one passed in.
        BernoulliTheoremValues updated = new BernoulliTheoremValues(values.getValueToCalc(), values.getFirstValue(), values.getSecondValue(), values.getThirdValue(), values.getFourthValue(), values.getFifthValue(), values.getSixthValue(), values.getResult());
        this.binding.setInputs(updated);
        this.viewModel.update(updated);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        // Stops here when trackScreenView has redirected to the splash, so no binding is created
        // for a finishing activity.
        if (isFinishing()) return;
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
    public void reset() {
        // Only moves focus; no field values are cleared here.
        this.binding.firstInput.requestFocus();
    }
}
