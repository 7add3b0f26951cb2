/*
 * Screens subclass this to share one toolbar, drawer, options menu and ad setup. A screen calls
 * setupToolbarWithDrawer, setupActionBar or setupToolbar after setContentView. The title and Up
 * flag are kept in fields, so applyActionBarTitle can apply them again whichever call installs the
 * toolbar. Drawer items and the search item build intents to other screens, and onActivityResult
 * handles the answers from the exit dialog and from sign-in. The premium state, read through
 * FirebaseAuthHelper, is sampled in onCreate, compared again in onResume, and gates every banner
 * and interstitial.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.services.SignInActivity;

import java.io.File;

import auth.FirebaseAuthHelper;

/**
 * The base of every screen: toolbar and title, the navigation drawer, the options menu with search,
 * the banner, interstitial and rewarded ads, Back on the home screen, and shared helpers.
 */
public class ActionBarImplementation extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /** The request code of the exit dialog started by Back on the home screen. */
    static final int EXIT_REQUEST = 1001;
    /** The request code of the sign-in screen started by tapping the drawer's header. */
    static final int SIGN_IN_REQUEST = 2145;

    /** True on the home screen: Back there asks whether to leave the app. */
    protected boolean isHomeScreen = false;
    /** When false, the screen shows no options menu. */
    protected boolean optionsMenuEnabled = true;
    /** When false, the options menu has no search item. */
    protected boolean isSearchEnabled = true;
    /** When false, the screen shows no header menu at all (full-page content). */
    protected boolean headerEnabled = true;
    /** Set when the premium state changed while the screen was away; the screen then rebuilds itself. */
    protected boolean recreatePending = false;
    /** Loads and shows rewarded ads for this screen. */
    protected RewardedAdsManager rewardedAdsManager = new RewardedAdsManager();

    /**
     * Kept so that a title set before any toolbar exists is still shown when setupToolbar installs
     * one later.
     */
    private String actionBarTitle;
    private boolean showBackArrow;
    /**
     * Set by setupToolbarWithDrawer, or by setupActionBar only when a toolbar is at hand. While it
     * is null, Back, drawer items and prepareForNavigation skip all drawer handling.
     */
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Holds the last banner container id. It stays 0 until loadBannerAd runs, and refreshBannerAds
     * does nothing while it is 0.
     */
    private int bannerContainerId;
    /**
     * At most one interstitial is held at a time: this is the loaded ad, and the flag below is set
     * while a load is in flight.
     */
    private InterstitialAd interstitialAd;
    private boolean interstitialLoading;
    /**
     * The premium state as last seen, which onResume compares with the current state.
     */
    private boolean premiumAtStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        premiumAtStart = FirebaseAuthHelper.isPremium(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean premium = FirebaseAuthHelper.isPremium(this);
        // Only a change sets recreatePending; nothing in this class clears it again.
        if (premium != premiumAtStart) {
            premiumAtStart = premium;
            recreatePending = true;
        }
    }

    /** The "myPref" preferences every screen reads (theme choice, premium flag, counters). */
    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /** Loads the local image file into the view in the background. */
    public static void loadImage(Context context, String filePath, ImageView imageView) {
        Glide.with(context).load(new File(filePath)).into(imageView);
    }

    /** Uses the layout's Toolbar with this id as the action bar and shows the title set so far. */
    public void setupToolbar(Activity activity, int toolbarViewId) {
        // The id must name a Toolbar in the activity's layout. The title is the one from the last
        // setupActionBar call, or null if there was none.
        setSupportActionBar((Toolbar) activity.findViewById(toolbarViewId));
        applyActionBarTitle();
    }

    /**
     * Sets the title and the Up arrow. Uses the given toolbar, else the one already set, else the
     * layout's R.id.toolbar; works before or after setupToolbar. With a drawer, the toolbar's button
     * opens it.
     */
    public void setupActionBar(String title, Toolbar toolbar, DrawerLayout drawer, boolean showBack) {
        actionBarTitle = title;
        showBackArrow = showBack;
        // The toolbar is chosen in this order. An explicit toolbar always replaces the action bar.
        // Otherwise R.id.toolbar is used only when no action bar is set yet and that view really
        // is a Toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        } else if (getSupportActionBar() == null && findViewById(R.id.toolbar) instanceof Toolbar) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }
        applyActionBarTitle();
        // The toggle is built only when a Toolbar object is at hand, either passed in or found
        // just above. If the action bar was set earlier and no toolbar is passed, toolbar stays
        // null, so no toggle is added and drawerLayout keeps its old value.
        if (drawer != null && toolbar != null) {
            drawerLayout = drawer;
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                    R.string.shell_open_drawer, R.string.shell_close_drawer);
            drawer.addDrawerListener(toggle);
            // Makes the toggle's icon match whether the drawer is currently open or closed.
            toggle.syncState();
        }
    }

    /**
     * Does nothing while no action bar exists; setupToolbar calls it again once one does.
     */
    private void applyActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
        }
    }

    /**
     * The toolbar with the navigation drawer: the drawer lists the app's screens. With showToggle the
     * toolbar's button opens the drawer.
     */
    public void setupToolbarWithDrawer(String title, Toolbar toolbar, DrawerLayout drawer, boolean showToggle,
                                       NavigationView navigation) {
        navigationView = navigation;
        drawerLayout = drawer;
        // The menu and header are inflated only when the layout supplied none, so calling this
        // again does not stack duplicates.
        if (navigation.getMenu().size() == 0) {
            navigation.inflateMenu(R.menu.shell_drawer_menu);
        }
        if (navigation.getHeaderCount() == 0) {
            navigation.inflateHeaderView(R.layout.shell_nav_header);
        }
        navigation.getHeaderView(0).setOnClickListener(view -> startSignIn());
        navigation.setNavigationItemSelectedListener(this);
        // The Up arrow is always off here. Without showToggle the drawer is still stored for Back
        // and for closing, but it gets no toolbar button.
        setupActionBar(title, toolbar, showToggle ? drawer : null, false);
        refreshUserProfile();
    }

    /** Shows the signed-in state in the drawer's header. */
    public void refreshUserProfile() {
        // Returns quietly when called before setupToolbarWithDrawer or when the drawer has no
        // header.
        if (navigationView == null || navigationView.getHeaderCount() == 0) {
            return;
        }
        TextView status = (TextView) navigationView.getHeaderView(0).findViewById(R.id.shell_nav_header_status);
        if (status != null) {
            status.setText(FirebaseAuthHelper.isSignedIn(this) ? R.string.shell_signed_in : R.string.shell_signed_out);
        }
    }

    /** While nobody is signed in, opens the sign-in screen; its result comes back as SIGN_IN_REQUEST. */
    private void startSignIn() {
        // A tap on the header while signed in does nothing.
        if (!FirebaseAuthHelper.isSignedIn(this)) {
            startActivityForResult(new Intent(this, SignInActivity.class), SIGN_IN_REQUEST);
        }
    }

    /** Opens the screen the drawer item names. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed for every item, including an unknown id that returns false below.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        int id = item.getItemId();
        Intent intent;
        // Each calculator gets its title as the "title" extra; the other screens use their own
        // extra names: catname, topics_list_title and fromPage.
        if (id == R.id.shell_nav_ohm_law) {
            intent = calculatorIntent(OhmLawCalActivity.class, R.string.shell_ohm_law_title);
        } else if (id == R.id.shell_nav_power_factor) {
            intent = calculatorIntent(PowerFactorCal.class, R.string.power_factor_title);
        } else if (id == R.id.shell_nav_cable_size) {
            intent = calculatorIntent(CableSizeCal.class, R.string.shell_cable_size_title);
        } else if (id == R.id.shell_nav_bernoulli) {
            intent = calculatorIntent(BernoulliTheoremCalActivity.class, R.string.shell_bernoulli_title);
        } else if (id == R.id.shell_nav_resistance) {
            intent = calculatorIntent(ResistanceColorCodeCalActivity.class, R.string.shell_resistance_title);
        } else if (id == R.id.shell_nav_events) {
            intent = new Intent(this, EventsForAllActivity.class);
        } else if (id == R.id.shell_nav_quotes) {
            intent = new Intent(this, QuotesListActivity.class);
            intent.putExtra("catname", getString(R.string.shell_quotes_title));
        } else if (id == R.id.shell_nav_people) {
            intent = new Intent(this, PeopleGridActivity.class);
            intent.putExtra("topics_list_title", getString(R.string.grid_title));
        } else if (id == R.id.shell_nav_search) {
            intent = searchIntent();
        } else if (id == R.id.shell_nav_favorites) {
            intent = new Intent(this, FavoritesActivity.class);
            intent.putExtra("fromPage", String.valueOf(getTitle()));
        } else if (id == R.id.shell_nav_contact) {
            intent = new Intent(this, ContactUsOptionsActivity.class);
        } else {
            // An unknown id opens nothing and returns false, so NavigationView does not mark the
            // item as selected.
            return false;
        }
        startActivity(intent);
        return true;
    }

    private Intent calculatorIntent(Class<?> screen, int titleId) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("title", getString(titleId));
        return intent;
    }

    private Intent searchIntent() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("fromPage", String.valueOf(getTitle()));
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false leaves the screen without an options menu. The flags are read only when
        // the menu is built, so changing them later has no effect until the menu is rebuilt.
        if (!optionsMenuEnabled || !headerEnabled) {
            return false;
        }
        getMenuInflater().inflate(R.menu.shell_options_menu, menu);
        // The search item is always inflated and only hidden, so its id exists in the menu whether
        // or not search is enabled.
        menu.findItem(R.id.shell_action_search).setVisible(isSearchEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.shell_action_search) {
            startActivity(searchIntent());
            return true;
        }
        // The Up arrow is routed through onBackPressed, so it passes the same drawer and
        // home-screen checks as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Closes an open drawer; on the home screen asks whether to leave the app. */
    @Override
    public void onBackPressed() {
        // Order matters here: an open drawer is closed first, even on the home screen, so a single
        // Back never both closes the drawer and asks to exit.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isHomeScreen) {
            startActivityForResult(new Intent(this, AppExitActivity.class), EXIT_REQUEST);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the exit dialog any result code is accepted and only the is_to_app_exit extra
        // decides. For sign-in, RESULT_OK is required before the signed-in flag is written and the
        // header is refreshed.
        if (requestCode == EXIT_REQUEST && data != null && data.getBooleanExtra("is_to_app_exit", false)) {
            finish();
        } else if (requestCode == SIGN_IN_REQUEST && resultCode == RESULT_OK) {
            FirebaseAuthHelper.setSignedIn(this, true);
            refreshUserProfile();
        }
    }

    /** Hides the keyboard and the drawer before another screen opens. */
    public void prepareForNavigation() {
        // Without a focused view there is no window token, so hiding the keyboard is skipped.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Loads a banner into the container. Premium users get none; a banner that fails to load
     * collapses the container to height 0.
     */
    public void loadBannerAd(Activity activity, int containerViewId) {
        // The id is remembered before the premium check, so refreshBannerAds can later show or
        // hide a banner in this same container.
        bannerContainerId = containerViewId;
        final ViewGroup container = (ViewGroup) activity.findViewById(containerViewId);
        // The container is emptied each time, so a reload replaces the old AdView instead of
        // adding a second one.
        container.removeAllViews();
        if (FirebaseAuthHelper.isPremium(activity)) {
            setBannerHeight(container, 0);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.ad_unit_id));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container's height follows the load result: 0 when loading fails, and WRAP_CONTENT
        // once an ad arrives, so a failed ad leaves no empty gap.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                setBannerHeight(container, 0);
            }

            @Override
            public void onAdLoaded() {
                setBannerHeight(container, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The container must already have layout params; requestLayout makes the new height take
     * effect.
     */
    private static void setBannerHeight(ViewGroup container, int height) {
        container.getLayoutParams().height = height;
        container.requestLayout();
    }

    /** Loads the banner again (after a purchase or a change of the ad state). */
    public void refreshBannerAds() {
        if (bannerContainerId != 0) {
            loadBannerAd(this, bannerContainerId);
        }
    }

    /** Starts loading a full-screen ad for a later showInterstitialAd; premium users get none. */
    public void preloadAd() {
        // Returns early for premium users, when an ad is already held, or while a load is running,
        // so at most one request is ever in flight.
        if (FirebaseAuthHelper.isPremium(this) || interstitialAd != null || interstitialLoading) {
            return;
        }
        interstitialLoading = true;
        InterstitialAd.load(this, getString(R.string.shell_interstitial_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Both callbacks clear the loading flag, so after a failed load the next
                        // preloadAd can try again.
                        interstitialLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialLoading = false;
                        interstitialAd = null;
                    }
                });
    }

    /** Shows the loaded full-screen ad; true when one was shown. */
    public boolean showInterstitialAd(Activity activity) {
        // Premium is checked again at show time, because the state can change after the ad was
        // preloaded.
        if (interstitialAd == null || FirebaseAuthHelper.isPremium(activity)) {
            return false;
        }
        interstitialAd.show(activity);
        // An interstitial is shown only once. Dropping it makes showInterstitialAd return false
        // until preloadAd has loaded another.
        interstitialAd = null;
        return true;
    }
}
