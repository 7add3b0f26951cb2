/*
 * Screen hosting an editable form whose state lives in PrEditViewModel and a PrFormView object
 * bound to the layout. onCreate checks the app launch state first and may send the user back to
 * the splash screen; otherwise it builds the binding, titles the action bar from a string resource
 * plus the optional "title" extra, and passes the intent and form layout to the view model.
 * Leaving with Back asks the view model to confirm discarding when the form is unsaved and any of
 * its three inputs has text.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.database.AppUtils;

import app.pictorial.PrEditViewModel;

import res.R;

import com.seltavik.ld.dict.archit.SplashActivity;

import bindings.PrNewsBinding;

import pr.PrFormView;

import analytics.AnalyticsTracker;

public class PRNewsActivity extends ActionBarImplementation {

	private PrNewsBinding binding;
	private PrEditViewModel viewModel;
	private PrFormView formData;

	/**
	 * Only the background layout's alpha changes: 0.15 for DARKMODE, 0.6 for LIGHTMODE, compared
	 * without regard to case, and otherwise the system night-mode bits choose between the two.
	 */
	private void applyTheme(SharedPreferences preferences) {
		if (preferences.getString("SYSTEMDEFAULT",
				"SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme : dark theme");
			binding.backgroundLayout.setAlpha(0.15f);
		} else if (preferences.getString("SYSTEMDEFAULT",
				"SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			binding.backgroundLayout.setAlpha(0.6f);
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				binding.backgroundLayout.setAlpha(0.15f);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				binding.backgroundLayout.setAlpha(0.6f);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// checkUnchanged runs before isSaved is read, so the flag reflects the form's current
		// contents.
		viewModel.checkUnchanged();
		System.out.println("is saved :- "+viewModel.isSaved+" "+!viewModel.isSaved);
		// The three inputs are checked in order and the first non-empty one leads to
		// confirmDiscard, which replaces the normal back action. With all three empty, the screen
		// closes even though it is unsaved.
		if (!viewModel.isSaved){
			if (binding.firstInput != null && binding.firstInput.getText().toString().length() > 0) {
				viewModel.confirmDiscard();
			} else if (binding.secondInput != null && binding.secondInput.getText().toString().length() > 0) {
				viewModel.confirmDiscard();
			} else if (binding.thirdInput != null && binding.thirdInput.getText().toString().length() > 0) {
				viewModel.confirmDiscard();
			} else {
				super.onBackPressed();
			}
		}else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initialize();
		// A SplashActivity.launchState of 0 relaunches the app. The early return skips all binding setup.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartFromSplash(this);
			finish();
			return;
		}
		viewModel = new ViewModelProvider(this).get(PrEditViewModel.class);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_pr_news);
		optionsMenuEnabled = false;
		String s = getIntent().getStringExtra("title");
		// The extra is upper-cased and appended after a dash, so "draft" yields the resource title
		// followed by " - DRAFT"; with no extra the resource title is used alone.
		setupActionBar(getString(R.string.pr_news_title) +(s != null ? " - "+s.toUpperCase() : ""), null,null,true);

		setupToolbar(PRNewsActivity.this, R.id.container);
		formData = new PrFormView();
		binding.setFormData(formData);
		// The view model gets the activity, the launching intent, the same formData the layout is
		// bound to, and the form container view.
		viewModel.init(this , getIntent() , formData,binding.formLayout);
		binding.setViewModel(viewModel);
		SharedPreferences preferences = getAppPreferences(this);
		applyTheme(preferences);
	}

	@Override
	protected void onStart() {
		try {
			AnalyticsTracker.getInstance(PRNewsActivity.this).trackScreen(getString(R.string.pr_news_screen)+" Page");
		}catch(Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
