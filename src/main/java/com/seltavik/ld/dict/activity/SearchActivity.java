/*
 * Searches dictionary terms as the user types and opens the tapped term. Each non-blank change to
 * the input calls runSearch, which fetches at most SEARCH_LIMIT matches and shows either the
 * results list or the no-result view. A tap goes through onSearchItemClick, which counts taps and
 * may show an interstitial, and then through showTermDetail. showTermDetail either offers premium
 * or a rewarded ad for a locked term, or opens TermsDetailActivity with the ids the user may page
 * through. wordsList and currentSelectedPosition carry the latest results and the tapped row
 * between these steps.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.SearchResultAdapter;

import analytics.AnalyticsTracker;

import auth.FirebaseAuthHelper;

import bindings.SearchBinding;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

import app.database.AppUtils;
import app.database.WordRepository;

import java.util.ArrayList;

import listeners.SearchCallback;

import model.TermItem;

import app.resids.LayoutResourceIds;
import app.resids.StyleResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

public class SearchActivity extends ActionBarImplementation implements SearchCallback {
	private SearchBinding searchBinding;
	private SharedPreferences sharedPreferences;
	/**
	 * Raw list of TermItem from the latest search. It is replaced on each search, so adapter
	 * positions index the current results.
	 */
	private ArrayList wordsList;

	/**
	 * Kept across the rewarded-ad round trip so that onRewardResult opens the same row.
	 */
	private int currentSelectedPosition = 0;
	private final int SEARCH_LIMIT = 200;
	private String lastSearchQuery = null; // last query passed to runSearch
	private boolean awaitingReturnFromPremium = false; // set when user taps Premium so the search
	// can be re-run on return

	private String FromActivityName;

	private void applyThemeAlpha(SharedPreferences sharedPrefs) {
		// DARKMODE sets the background image alpha to 0.15 and LIGHTMODE sets it to 0.6, matched
		// case-insensitively. Any other value follows the system night mode and leaves the alpha
		// unchanged when that mode is undefined.
		if (sharedPrefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme : dark theme");
			searchBinding.backgroundImage.setAlpha(0.15F);
		} else if (sharedPrefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			searchBinding.backgroundImage.setAlpha(0.6F);
		} else {

			System.out.println("Theme : system default");

			if ((getApplicationContext().getResources().getConfiguration().uiMode
					& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				searchBinding.backgroundImage.setAlpha(0.15F);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode
					& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				searchBinding.backgroundImage.setAlpha(0.6F);
			}
		}
	}

	/**
	 * Re-runs the search for the current input, or hides the result list when the input is empty.
	 * @param queryTextChanged whether the search should be refreshed
	 */
	@Override
	public void onSearchTriggered(boolean  queryTextChanged) {
		if (queryTextChanged) {
			// Input is trimmed, so whitespace-only text counts as empty and hides the list; the
			// no-result view is left as it was. A false argument does nothing.
			if (searchBinding.searchInput != null && searchBinding.searchInput.getText().toString().trim().length() > 0) {
				runSearch(searchBinding.searchInput.getText().toString().trim());
			} else {
				searchBinding.resultsList.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initialize();
		// A launchState of 0 restarts from the splash screen; the return keeps the rest of setup
		// from running on a finishing activity.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartFromSplash(this);
			finish();
			return;
		}
		try {
			AnalyticsTracker.getInstance(this).trackScreen("Search Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		searchBinding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_search);
		setupActionBar("Search",null, null, true);
		searchBinding.searchInput.requestFocus();
		searchBinding.resultsList.setHasFixedSize(false); //setting for Grid layout
		// A span count of 1 makes the grid a single-column list.
		searchBinding.resultsList.setLayoutManager(new GridLayoutManager(this, 1));
		// The dialog style follows the stored theme. Unlike applyThemeAlpha, any system night mode
		// other than yes picks the light style.
		ProgressDialog progSearch = null;
		//SharedPreferences
		if (getAppPreferences(this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("DARKMODE")) {
			System.out.println("Theme :  dark theme");
			progSearch = new ProgressDialog(this, StyleResourceIds.dialog_theme_dark);
		} else if (getAppPreferences(this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			progSearch = new ProgressDialog(this, StyleResourceIds.dialog_theme_light);
		} else {
			System.out.println("Theme : system default");
			if ((getResources().getConfiguration().uiMode
					& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				progSearch = new ProgressDialog(this, StyleResourceIds.dialog_theme_dark);
			} else {
				System.out.println("Theme : system default : light theme");
				progSearch = new ProgressDialog(this, StyleResourceIds.dialog_theme_light);
			}
		}
		progSearch.setMessage(getResources().getString(StringResourceIds.please_wait));
		progSearch.setCancelable(false);
		FromActivityName = getIntent().getStringExtra("fromPage");
		// A missing "fromPage" extra is stored as an empty string, so the field is never null.
		if(FromActivityName == null) FromActivityName = "";
		searchBinding.contributeButton.setOnClickListener(view -> openContribute(view));

		// edittext text change listener
		searchBinding.searchInput
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
					                          int before, int count) {
						// Each text change with non-blank trimmed text runs a new search. Going
						// blank hides the clear button and the results but leaves the no-result
						// view as it was.
						if (searchBinding.searchInput.getText()
								.toString().trim().length() > 0) {
							searchBinding.clearButton
									.setVisibility(View.VISIBLE);
							runSearch(searchBinding.searchInput.getText()
									.toString().trim());
						} else {
							searchBinding.clearButton
									.setVisibility(View.GONE);
							searchBinding.resultsList.setVisibility(View.GONE);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s,
					                              int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		searchBinding.clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged, which hides the clear button as well.
				searchBinding.searchInput.setText("");
				searchBinding.clearButton.setVisibility(View.GONE);
				// Hidden here because the blank-text branch of onTextChanged does not hide the
				// no-result view.
				searchBinding.noResultView.setVisibility(View.GONE);
				searchBinding.resultsList.setVisibility(View.GONE);
			}
		});
		searchBinding.searchInput.requestFocus();

		sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);
		applyThemeAlpha(sharedPreferences);
	}

	@Override
	protected void onPause() {
		// The keyboard is hidden before the activity leaves the foreground.
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(
				searchBinding.searchInput.getWindowToken(), 0);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The banner is reloaded on every resume.
		loadBannerAd(this, StringIds.ad_view);
		// When user taps Premium and returns after a successful upgrade, refresh the results
		if (awaitingReturnFromPremium && FirebaseAuthHelper.isPremium(SearchActivity.this)) {
			// The flag is cleared first, so the refresh runs once per premium visit. If the user
			// is still not premium, the flag stays set and a later resume checks again. Blank
			// input is not searched.
			awaitingReturnFromPremium = false;
			if (searchBinding.searchInput != null && searchBinding.searchInput.getText().toString().trim().length() > 0) {
				runSearch(searchBinding.searchInput.getText().toString().trim());
			}
		}
		// restart the activity when a refresh was requested
		if (recreatePending) {
			// Relaunches this screen in a new instance with its original intent.
			recreatePending = false;
			finish();
			startActivity(getIntent());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Records the query, then searches. For the package "com.ma.ld.dict.ingredients" it filters by
	 * user_pref_food, which is 16 when unset; otherwise it runs a plain search. Both cap results
	 * at 200.
	 */
	private void runSearch(String searchquery) {
		lastSearchQuery = searchquery;
		if (getPackageName().equalsIgnoreCase(
				"com.ma.ld.dict.ingredients")) {
			sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);
			int foodOpt = sharedPreferences.getInt("user_pref_food", 16);
			wordsList = WordRepository.getInstance().searchTermsByFoodPreference(searchquery,
					foodOpt, SEARCH_LIMIT);
		} else {
			wordsList = WordRepository.getInstance().searchTerms(searchquery, SEARCH_LIMIT);
		}
		// An empty result shows the no-result view. Otherwise a new adapter is built with the
		// query and onSearchItemClick as its row tap handler.
		if (wordsList.size() == 0) {
			searchBinding.noResultView.setVisibility(View.VISIBLE);
			searchBinding.resultsList.setVisibility(View.
					GONE);

		}
		else {
			searchBinding.noResultView.setVisibility(View.GONE);
			searchBinding.resultsList.setVisibility(View.
					VISIBLE);
			SearchResultAdapter adapter = new SearchResultAdapter(this, wordsList, searchquery,
					this::onSearchItemClick
			);
			searchBinding.resultsList.setAdapter(adapter);
		}
	}

	private void onSearchItemClick(View v, int position) {
		currentSelectedPosition = position;
		// The persisted tap count rises before any check. Example for a non-premium user: the
		// fifth tap takes the count from 4 to 5, so an ad is preloaded when online and an
		// interstitial is tried. If the interstitial shows, the count resets to 0 and this tap
		// opens nothing. If it does not show, the term opens and the count stays at 5, so the next
		// tap tries again.
		FirebaseAuthHelper.setClickCount(this, FirebaseAuthHelper.getClickCount(this) + 1);
		// Pre-load the ad as soon as the user demonstrates intent
		if (!FirebaseAuthHelper.isPremium(this) && AppUtils.isNetworkAvailable(this, false, null)
				&& FirebaseAuthHelper.getClickCount(this) >= 5) {
			preloadAd();
		}

		// After 5 taps a non-premium user gets an interstitial ad when one can be shown.
		if (!FirebaseAuthHelper.isPremium(SearchActivity.this) && FirebaseAuthHelper.getClickCount(SearchActivity.this) >= 5) {
			if (showInterstitialAd(SearchActivity.this)) {
				FirebaseAuthHelper.setClickCount(SearchActivity.this, 0);
			} else {
				// No ad shown: keep the count and open the term.
				showTermDetail(currentSelectedPosition);
			}
		} else {
			showTermDetail(currentSelectedPosition);
		}
	}

	@Override
	public void onRewardResult(boolean done) {
		// Only a completed reward opens the row remembered in currentSelectedPosition.
		if (done) {
			showTermDetail(currentSelectedPosition);
		}
	}

	/**
	 * Opens the TermsDetailActivity for the tapped term, or shows the premium / rewarded-ad
	 * dialog when the term is locked for the user.
	 *
	 * @param position index of the tapped row in wordsList.
	 */
	private void showTermDetail(int position) {
		prepareForNavigation();
		// Access means premium, or a reward expiry time that is still in the future.
		boolean userHasAccess =
				FirebaseAuthHelper.isPremium(this) || System.currentTimeMillis() < FirebaseAuthHelper.getRewardExpiryTime(this);
		ArrayList<Integer> wordIdstoPass = new ArrayList<>();
		// Locked, render the upsell dialog instead of navigating in.
		if ((!userHasAccess) && ((TermItem) wordsList.get(position)).getFreeFlag() != 1) {
			// A term is locked when the user has no access and its free flag is not 1. The dialog
			// then offers premium or a rewarded ad, and nothing is opened.
			new AlertDialog.Builder(this)
					.setMessage(getString(StringResourceIds.premium_dialog_message))
					.setTitle(Html.fromHtml("<b>" + getString(StringResourceIds.premium_dialog_title) + "</b>"))
					.setPositiveButton(getString(StringResourceIds.go_premium),
							(dialog, which) -> openPremium(dialog, which))
					.setNegativeButton(getString(StringResourceIds.watch_ad),
							(dialog, which) -> showRewardedAd(dialog, which))
					.show();
			return;
		}
		// collect the ids of the words the user may page through
		if (userHasAccess) {
			// With access, every result id is passed; without it, only free terms are passed, so
			// the detail screen pages through those alone.
			for (int k = 0; k < wordsList.size(); k++)
				wordIdstoPass.add(((TermItem) wordsList.get(k)).getWordId());
		} else { // User has no access, so only free words are passed

			for (int k = 0; k < wordsList.size(); k++)
				if (((TermItem) wordsList.get(k)).getFreeFlag() == 1) wordIdstoPass.add(((TermItem) wordsList.get(k)).getWordId());
		}
		// Finds the tapped term's index among the passed ids. Example: results [A free, B locked,
		// C free] without access and a tap on C give ids [A, C] and index 1. If no id matches, the
		// index stays 0; with repeated ids, the last match wins.
		int wordidIndex = 0;
		for (int k = 0; k < wordIdstoPass.size(); k++)
			if (wordIdstoPass.get(k) == ((TermItem) wordsList.get(position)).getWordId()) wordidIndex = k;

		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(searchBinding.searchInput.getWindowToken(), 0);
		Intent i = new Intent(SearchActivity.this,
				TermsDetailActivity.class);
		// "termpos" indexes "wordIds", not wordsList.
		i.putExtra("fromsearch", true);
		i.putExtra("termpos", wordidIndex);
		i.putExtra("showContributeIcon", true);
		i.putExtra("wordIds", wordIdstoPass);
		i.putExtra("catname", "Search Result");
		startActivity(i);

		AnalyticsTracker
				.getInstance(this).logEvent("user_action", "term detail clicked", "from search");
	}

	private void openPremium(DialogInterface dialog,
	                         int which) {
		if (AppUtils.isNetworkAvailable(SearchActivity.this, true, null)) {
			// Premium opens only when the network check passes. The flag set afterwards lets
			// onResume refresh the results after an upgrade.
			Intent premiumIntent = new Intent(SearchActivity.this, PremiumActivity.class);
			premiumIntent.putExtra("title", "Term Premium");
			premiumIntent.putExtra("fromPage", "Term Detail Page");
			startActivity(premiumIntent);
			awaitingReturnFromPremium = true;
			AnalyticsTracker.getInstance(this).logEvent("user_action", "premium clicked", "from search");
		}
	}
	private void showRewardedAd(DialogInterface dialog, int which) {
		// A rewarded ad needs network; this activity is passed to the manager as its callback
		// target. Offline, only a toast is shown.
		if (AppUtils.isNetworkAvailable(this, false, null)) {
			System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
			rewardedAdsManager.checkAndShowRewardedAd(SearchActivity.this, this);
		}
		else {
			AppUtils.showToast(this, getResources().getString(StringResourceIds.no_internet), Toast.LENGTH_SHORT);
		}
	}
	private void openContribute(View v) {
		AnalyticsTracker.getInstance(this).logEvent("user_action", "Contribute clicked", "from search");
		Intent contributeActivity = new Intent(SearchActivity.this, ContributeActivity.class);
		// The untrimmed input is sent as the word name; SINGLE_TOP reuses ContributeActivity if it
		// is already on top.
		contributeActivity.putExtra("wordName", searchBinding.searchInput.getText().toString());
		contributeActivity.putExtra("fromPage", "Search Page");
		contributeActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(contributeActivity);
	}
}
