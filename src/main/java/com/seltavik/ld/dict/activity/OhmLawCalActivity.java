/*
 * Screen for an Ohm's law calculator built with data binding. onCreate first checks the app launch
 * state and may send the user back to the splash screen; only otherwise does it build the binding,
 * create an OhmLawValues object and give that same object to both the layout and the view model.
 * The activity implements OhmLawCallback: reset clears the fields, and onValuesChanged rebuilds
 * the values object, with both pushing it to the binding and the view model so they stay in step.
 * Theme preferences then set the root layout's opacity.
 */
package com.seltavik.ld.dict.activity;

import app.ui.OhmLawViewModel;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.OhmLawViewModelFactory;

import app.callbacks.OhmLawCallback;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;

import res.R;

import bindings.OhmLawBinding;

import analytics.AnalyticsTracker;

import models.OhmLawValues;

public class OhmLawCalActivity extends ActionBarImplementation implements OhmLawCallback{

	private OhmLawBinding binding;
	private OhmLawViewModel viewModel;
	private SharedPreferences preferences;
	private OhmLawValues ohmValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		verifyAccess();
		// verifyAccess may already have called finish(); returning here skips building the layout
		// for a screen that is closing.
		if (isFinishing()) return;
		setupBinding();
	}

	private void setupBinding(){
		// The factory receives this activity along with the Application, so the view model gets
		// the activity as its context.
		viewModel = new ViewModelProvider(this, new OhmLawViewModelFactory(this.getApplication(),OhmLawCalActivity.this))
				.get(OhmLawViewModel.class);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ohm_law_cal);
		binding.resultField.setMovementMethod(new ScrollingMovementMethod());
		ohmValues = new OhmLawValues();
		binding.setValues(ohmValues);
		binding.setViewModel(viewModel);
		// The view model receives the same ohmValues instance the layout is bound to, plus the
		// title extra, which may be null.
		viewModel.init(this, ohmValues, getIntent().getStringExtra("title"));
		setupToolbar(OhmLawCalActivity.this,R.id.container);
		setupActionBar(getIntent().getStringExtra("title"), null, null,true);
		optionsMenuEnabled = false;
		preferences = getSharedPreferences("myPref", MODE_PRIVATE);
		// Must follow DataBindingUtil.setContentView, since binding.rootLayout is only available
		// after it.
		applyTheme(preferences, binding.rootLayout);
	}

	private void verifyAccess(){
		// Runs before the launch state is read and before the analytics call.
		AppUtils.initialize();
		// A SplashActivity.launchState of 0 relaunches the app and finishes this screen.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartFromSplash(this);
			finish();
			return;
		}

		try {
			AnalyticsTracker.getInstance(OhmLawCalActivity.this)
					.trackScreen("Ohm's Calculator Page");
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * DARKMODE, matched without regard to case, makes rootLayout almost transparent at 0.01 alpha,
	 * and LIGHTMODE makes it fully opaque. Any other value follows the system night-mode bits,
	 * leaving the alpha unchanged if those bits are undefined.
	 */
	private void applyTheme(SharedPreferences preferences, LinearLayout rootLayout){
		if (preferences.getString("SYSTEMDEFAULT",
				"SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme : dark theme");
			rootLayout.setAlpha(0.01f);
		} else if (preferences.getString("SYSTEMDEFAULT",
				"SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			rootLayout.setAlpha(1.0f);
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				rootLayout.setAlpha(0.01f);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				rootLayout.setAlpha(1.0f);
			}
		}
	}

	@Override
	public void reset(){
		binding.firstField.setText("");
		binding.secondField.setText("");
		binding.resultField.setText("");
		binding.firstField.requestFocus();
		// A values object holding three nulls replaces the old one in both the layout and the view
		// model, so neither keeps the earlier current, voltage or resistance.
		OhmLawValues oValues = new OhmLawValues(null,null,null);
		binding.setValues(oValues);
		viewModel.updateValues(oValues);
	}

	@Override
	public void onValuesChanged(OhmLawValues values) {
		String iValue = values.getCurrent();
		String vValue = values.getVoltage();
		String rValue = values.getResistance();
		System.out.println("ohm law values :- "+iValue+" "+vValue+" "+rValue);
		// A new object is built from the reported current, voltage and resistance strings instead
		// of reusing the argument, and that copy goes to both the binding and the view model.
		OhmLawValues oValues = new OhmLawValues(iValue,vValue,rValue);
		binding.setValues(oValues);
		viewModel.updateValues(oValues);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
