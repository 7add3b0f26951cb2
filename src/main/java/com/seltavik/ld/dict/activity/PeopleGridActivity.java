/*
 * Shows a searchable grid of items from one data set and opens a detail page for a tapped item.
 * onCreate loads the data set once into allItems. Each change to the search text either asks the
 * repository for matches or restores allItems. Both paths go through showItems, which rebuilds the
 * id list, the adapter and the fast-scroller labels. The clickEnabled flag is shared with
 * FeatureDetailLauncher, which clears it while a click animation runs. Back first clears an active
 * search and may then show an interstitial before leaving.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.GridAdapter;
import analytics.AnalyticsTracker;
import auth.FirebaseAuthHelper;
import listeners.SearchCallback;
import app.database.AppUtils;
import app.database.WordRepository;
import databinding.PeopleGridBinding;
import model.GridItem;
import app.resids.DrawableIds;
import resids.IntegerIds;
import app.resids.LayoutIds;
import app.resids.StringIds;
import resids.ViewIds;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;

public class PeopleGridActivity extends ActionBarImplementation implements SearchCallback {

    private PeopleGridBinding binding;

    /**
     * The unfiltered list for the data set, shown again when the search text becomes blank or Back
     * clears it.
     */
    ArrayList allItems;
    ArrayList searchResults;
    /**
     * Ids of the items now shown, in the same order as the adapter. FeatureDetailLauncher passes
     * them on so that a tapped position maps to its id.
     */
    ArrayList termIds;
    /**
     * False while a click animation runs. onGridItemClicked drops taps until FeatureDetailLauncher
     * sets it back to true.
     */
    boolean clickEnabled;
    String dataSetName, title;


    /**
     * Replaces the grid content with items. It builds the id list and the fast-scroller name
     * labels in adapter order, so index i of each list refers to the same item. It also resets
     * clickEnabled and attaches a new adapter on every call.
     */
    public void showItems(ArrayList<GridItem> items) {
        termIds = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            termIds.add(items.get(i).getId());
        }
        clickEnabled = true;
        GridAdapter adapter = new GridAdapter(this, items, (view, position) -> onGridItemClicked(view, position));
        binding.gridView.setAdapter(adapter);
        FastScroller fastScroller = (FastScroller) findViewById(ViewIds.fast_scroller);
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            labels.add(items.get(i).getName());
        }
        fastScroller.setRecyclerView(binding.gridView, labels);

    }


    /**
     * Removes the search icon while the box has focus. On losing focus it puts the icon back only
     * if the box holds nothing but spaces.
     */
    private void onSearchFocusChanged(View view, boolean focus) {
        if (focus) {
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (binding.searchInput.getText().toString().trim().length() == 0) {
                binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);
            }
        }
    }


    /**
     * Taps are ignored while clickEnabled is false. Otherwise the animation runs, and
     * FeatureDetailLauncher opens the detail page when it ends.
     */
    private void onGridItemClicked(View view, int pos) {
        if (clickEnabled) {
            AppUtils.playClickAnimation(view, new FeatureDetailLauncher(this, pos));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // When launchState is 0, the app is restarted and this activity finishes before inflating
        // its layout. In that case binding stays null.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(PeopleGridActivity.this);
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, LayoutIds.activity_people_grid);
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);

            // Analytics errors are printed and swallowed so that they cannot stop the screen from
            // opening.
            try {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(PeopleGridActivity.this);
                analyticsTracker.trackScreen("People GridView Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupToolbar(PeopleGridActivity.this, ViewIds.toolbar);
            title = getResources().getString(StringIds.grid_title);
            dataSetName = getIntent().getStringExtra("data_set_name_usp_list");

            // Without the intent extra, the People data set is used.
            if (dataSetName == null) dataSetName = "People";

            setupActionBar(getIntent().getStringExtra("topics_list_title"), null, null, true);
            // Counts the times this screen has opened. onBackPressed checks this count against 3
            // before trying an interstitial.
            FirebaseAuthHelper.setLaunchCount(PeopleGridActivity.this, FirebaseAuthHelper.getLaunchCount(PeopleGridActivity.this) + 1);

            // The column count comes from an integer resource, so it can differ between
            // configurations.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(IntegerIds.grid_columns));
            binding.gridView.setLayoutManager(gridLayoutManager);
            // The list fetched with a null search term becomes allItems, the list that is restored
            // when the search is cleared.
            allItems = WordRepository.getInstance().getGridItems(dataSetName, null);
            showItems(allItems);

            binding.searchInput.setOnFocusChangeListener((view, focus) -> onSearchFocusChanged(view, focus));


            binding.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    // The grid is made visible first so that it reappears after an earlier search
                    // that found nothing.
                    binding.gridView.setVisibility(View.VISIBLE);

                    // Input made only of whitespace counts as empty and brings back the full list.
                    if (binding.searchInput.getText().toString().trim().trim().length() > 0) {
                        searchResults = WordRepository.getInstance().getGridItems(dataSetName, binding.searchInput.getText().toString().trim());
                        // With no matches the grid is hidden and showItems is not called, so the
                        // previous adapter stays attached out of view.
                        if (searchResults.size() == 0) {
                            binding.gridView.setVisibility(View.GONE);
                        } else {
                            binding.gridView.setVisibility(View.VISIBLE);
                            showItems(searchResults);
                        }
                    } else {
                        binding.gridView.setVisibility(View.VISIBLE);
                        showItems(allItems);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            SharedPreferences sharedPreferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
            applyTheme(sharedPreferences);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Dims the background image to suit the selected or system theme.
    private void applyTheme(SharedPreferences sharedPreferences) {
        // The choice is compared without regard to case. DARKMODE sets the background image to 15%
        // opacity, LIGHTMODE sets it to 60%, and any other value defers to the system night mode
        // below.
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {  // SYSTEMDEFAULT  DARKMODE    LIGHTMODE
            System.out.println("Theme : dark theme");
            binding.backgroundImage.setAlpha(0.15f);
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundImage.setAlpha(0.6f);
        } else {
            System.out.println("Theme : system default");
            // If the night bits are undefined, neither branch runs and the image keeps the alpha
            // set by the layout.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                // app is in dark theme
                System.out.println("Theme : system default : dark theme");
                binding.backgroundImage.setAlpha(0.15f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                // app is in light theme
                System.out.println("Theme : system default : light theme");
                binding.backgroundImage.setAlpha(0.6f);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While there is search text, Back clears it, restores the icon and the full list, and
        // keeps the user on this screen.
        if ((binding.searchInput != null) && (binding.searchInput.getText().toString().trim().length() > 0)) {
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();
            binding.gridView.setVisibility(View.VISIBLE);
            showItems(allItems);
        } else {
            // A non-premium user whose launch count is at least 3 gets an interstitial. If
            // showInterstitialAd returns true, the count resets to 0 and this press is used up.
            // Otherwise the activity closes normally.
            if (!(FirebaseAuthHelper.isPremium(this)) && (FirebaseAuthHelper.getLaunchCount(this) >= 3) && showInterstitialAd(this)) {
                FirebaseAuthHelper.setLaunchCount(this, 0);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCloseRequested(boolean enableSearch) {
        // Finishes only when the flag is true; false does nothing.
        if (enableSearch) {
            finish();
        }
    }
}
