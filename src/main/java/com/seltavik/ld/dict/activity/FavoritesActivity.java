/*
 * Lists the user's favourite terms. Word ids come from LocalDataStore and the terms from
 * WordRepository, shown in a one-column grid. Tapping a term opens TermsDetailActivity with
 * request code 3121, and any result reloads the list. Deleting asks for confirmation, removes the
 * word and rebuilds the list at the previous scroll position. When online, signed in and not yet
 * synced in this process, it also runs an Edubank sync with the loader visible, and reloads the
 * list on success. If the list is empty while the loader is hidden, it shows a toast and closes.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import app.billing.PurchaseListener;
import app.database.AppUtils;
import app.database.LocalDataStore;
import app.database.WordRepository;
import app.resids.AnimIds;
import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import bindings.FavoritesBinding;

import model.TermItem;

import java.util.ArrayList;
import java.util.List;

import listeners.FavoritesCallback;
import listeners.SyncListener;

import analytics.AnalyticsTracker;

import adapters.TermAdapter;

import auth.FirebaseAuthHelper;

public class FavoritesActivity extends ActionBarImplementation implements FavoritesCallback, PurchaseListener {

  private FavoritesBinding binding;
  /**
   * Public alias of binding.loaderLayout, assigned in onCreate.
   */
  public RelativeLayout loadingView;
  private String fromPage;
  private int scrollPosition = -1;
  private boolean syncRunning = false;
  private SharedPreferences prefs;
  private GridLayoutManager layoutManager;

  /**
   * Sync runs only if the network is available, the user is signed in with Firebase, and
   * GlobalApplication.edubankSynced is still false. In any other case the loader is simply hidden.
   */
  private void startEdubankSync() {
    if (AppUtils.isNetworkAvailable(
      this,
      false,
      null) && FirebaseAuthHelper.isSignedIn(FavoritesActivity.this) && !GlobalApplication.edubankSynced) {
      Intent intent = new Intent(this, SyncEdubankWithFirebaseService.class);
      SyncEdubankWithFirebaseService.startSync(

        this, intent, new SyncListener() {
        @Override
        public void onSyncStarted() {
          System.out.println("Edubank sync start");
          FavoritesActivity activity = FavoritesActivity.this;
          if (activity != null) {
            // Each sync callback moves its UI change onto the main thread through runOnUiThread
            // before touching the loader or the list.
            activity.runOnUiThread(
              this::showLoading

            );
          }
        }

        @Override
        public void onSyncSuccess() {
          System.out.println("Edubank sync Complete");
          // The flag is set before the UI update, so later calls in this process skip the sync.
          GlobalApplication.edubankSynced = true;
          FavoritesActivity activity = FavoritesActivity.this;
          if (activity != null) {
            activity.runOnUiThread(
              this::finishSyncUi

            );
          }
        }

        @Override
        public void onSyncFailed() {
          FavoritesActivity activity = FavoritesActivity.this;
          if (activity != null) {
            activity.runOnUiThread(
              this::hideLoading

            );
          }
        }

        private void showLoading() {
          if (binding.loaderLayout != null) {
            binding.loaderLayout.setVisibility(View.VISIBLE);
          }
        }

        private void hideLoading() {
          if (binding.loaderLayout != null) {
            binding.loaderLayout.setVisibility(View.GONE);
          }
        }

        private void finishSyncUi() {
          if (binding.loaderLayout != null) {
            binding.loaderLayout.setVisibility(View.GONE);
          }
          // A successful sync reloads favourites, so terms brought in by the sync appear without
          // leaving the page.
          showFavorites(loadFavourites());
        }
      });
    } else {
      binding.loaderLayout.setVisibility(View.GONE);
      System.out.println("Edubank sync not start");
    }
  }

  public void refreshFavorites() {
    // Showing the loader first makes showFavorites build the list even when it is empty, rather
    // than closing the page.
    binding.loaderLayout.setVisibility(View.VISIBLE);
    showFavorites(loadFavourites());
  }

  @Override
  public void onPurchaseClicked() {
    AppUtils.getPurchaseHelper(this).startPurchase(this);
  }

  private ArrayList loadFavourites() {
    ArrayList ids = LocalDataStore.getInstance().getDistinctWordIds();
    ArrayList terms = WordRepository.getInstance().getTermsByIds(ids);

    return terms;
  }

  public void showFavorites(final ArrayList terms) {
    // The list is built when the loader is visible or there is at least one term. Example: zero
    // terms during a running sync still builds an empty list, while zero terms with the loader
    // hidden falls through to the toast and finish.
    if ((binding.loaderLayout
      .getVisibility() == View.VISIBLE) ||
      (terms
        .size() > 0)) {
      TermAdapter termAdapter = new TermAdapter(this, terms, new TermAdapter.TermAdapterListener() {
        @Override
        public void onItemClick(View view, int position) {
          // The list is disabled, and enableTermClicks re-enables it 1200 ms later through a
          // Handler on the current looper.
          binding.favoritesList.setEnabled(false);
          new Handler().postDelayed(() -> enableTermClicks()

            , 1200);
          openTermDetail(terms, position);
          // The stored value is passed to scrollToPosition on the next rebuild; -1 means none.
          scrollPosition = layoutManager.findFirstVisibleItemPosition();
        }

        @Override
        public void onDeleteClick(View view, final int position) {
          // The prompt is the deleteConfirm string, a space, the term and "?". Delete calls
          // deleteTerm, and Cancel only dismisses.
          new AlertDialog.Builder(FavoritesActivity.this)
            .setMessage(

              getString(
                StringResourceIds.deleteConfirm
              ) +
                " " +
                ((TermItem) terms.get(position)).getTerm() +
                "?")
            .setPositiveButton(

              StringResourceIds.delete,
              (dialog, which) -> deleteTerm(terms, position, dialog, which))
            .setNegativeButton(

              StringResourceIds.cancel,
              (dialog, which) -> dismissDialog(dialog, which)).show();
        }

        private void enableTermClicks() {
          binding.favoritesList.setEnabled(true);
        }

        // Removes the word by id from the store and reports the removal to AppUtils, then saves
        // the scroll position and rebuilds. Deleting the last favourite while the loader is hidden
        // leads to the toast and finish.
        private void deleteTerm(ArrayList terms, int position, DialogInterface dialog, int which) {
          LocalDataStore.getInstance().deleteCatWord(((TermItem) terms.get(position)).getWordId());
          AppUtils.onFavoriteRemoved(((TermItem) terms.get(position)).getWordId());
          scrollPosition = layoutManager.findFirstVisibleItemPosition();
          showFavorites(loadFavourites());
        }

        private static void dismissDialog(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      binding.favoritesList.setAdapter(termAdapter);
      // Failures from scrollToPosition are logged and ignored so the list still shows.
      try {
        if (scrollPosition != -1) {
          binding.favoritesList.scrollToPosition(scrollPosition);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The loader is hidden here only for signed-in users. Otherwise it keeps whatever visibility
      // it had.
      if (FirebaseAuthHelper.isSignedIn(FavoritesActivity.this)) {
        if (binding.loaderLayout != null) {
          binding.loaderLayout.setVisibility(View.GONE);
        }
        System.out.println("Edubank : Firebase signed");
      }
      return;
    }
    AppUtils.showToast(this, getString(StringResourceIds.noFavorites), Toast.LENGTH_LONG);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // SIGN_IN_REQUEST comes from the base class. Success refreshes the profile and tries the sync
    // again, while any other result marks the user signed out.
    if (requestCode == SIGN_IN_REQUEST) {
      if (resultCode == RESULT_OK) {
        System.out.println("Firebase login callback on actionbar page");
        refreshUserProfile();
        startEdubankSync();
      } else {
        FirebaseAuthHelper.setSignedIn(this, false);
        System.out.println(
          "Sign in failed, requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Sign in failed
      }
    } else if (requestCode == 3121) {
      // 3121 is the request code used by openTermDetail. The list reloads whatever result code
      // comes back, so changes made on the detail page show up.
      System.out.println("Refresh page");
      showFavorites(loadFavourites());
    }
  }

  private void openTermDetail(ArrayList terms, int position) {
    Intent intent = new Intent(this, TermsDetailActivity.class);
    intent.putExtra("fromFavPage", true);
    intent.putExtra("termpos", position);
    // Word ids are copied as Integers in display order, so "termpos" indexes the same term within
    // "wordIds".
    ArrayList ids = new ArrayList();
    for (int i = 0; i < terms.size(); i++) {
      ids.add(Integer.valueOf(((TermItem) terms.get(i)).getWordId()));
    }
    intent.putExtra("wordIds", ids);
    // SINGLE_TOP reuses a TermsDetailActivity already on top instead of stacking a second one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivityForResult(intent, 3121);

    AnalyticsTracker.getInstance(this).logEvent("user_action", "term detail clicked", "from favourite");

    System.out.println("EdubankFlow : call to open term detail from fav");
  }

  @Override
  public void onBackPressed() {
    System.out.println("EdubankFlow : call backpress from Fav page");
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.initialize();
    // A launch state of 0 hands control back to the splash screen. The return skips the rest of
    // setup.
    if (SplashActivity.launchState == 0) {
      AppUtils.restartFromSplash(this);
      finish();
      return;
    }
    overridePendingTransition(AnimIds.enterAnimation, AnimIds.exitAnimation);
    binding =
      DataBindingUtil.setContentView(this, LayoutResourceIds.activityFavorites);
    fromPage = getIntent().getStringExtra("fromPage");


    try {
      AnalyticsTracker.getInstance(this).trackScreen("Favorite Page");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A missing "fromPage" extra becomes "", so fromPage is never null after this point.
    if (fromPage == null) {
      fromPage = "";
    }

    isHomeScreen = false;

    loadingView = binding.loaderLayout;
    // The loader starts hidden, so an empty first load shows the toast and calls finish.
    // startEdubankSync still runs afterwards.
    loadingView.setVisibility(View.GONE);

    binding.favoritesList.setHasFixedSize(false);
    // A span count of 1 makes the grid a single column. The manager is kept so the first visible
    // position can be read.
    layoutManager = new GridLayoutManager(this, 1);
    binding.favoritesList.setLayoutManager(layoutManager);
    showFavorites(loadFavourites());
    startEdubankSync();
    prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
    applyTheme(prefs);
  }

  private void applyTheme(SharedPreferences prefs) {
    // The "SYSTEMDEFAULT" preference selects the background alpha: "DARKMODE" gives 0.15 and
    // "LIGHTMODE" gives 0.6, compared ignoring case. Any other value follows the system night
    // mode, and leaves alpha unchanged when that mode is undefined.
    if (prefs
      .getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
      .equalsIgnoreCase("DARKMODE")) {
      System.out.println("Theme : dark theme");
      binding.backgroundImage.setAlpha(0.15f);
    } else if (prefs
      .getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
      .equalsIgnoreCase("LIGHTMODE")) {
      System.out.println("Theme : light theme");
      binding.backgroundImage.setAlpha(0.6f);
    } else {
      System.out.println("Theme : system default");
      if ((
        getApplicationContext()
          .getResources().getConfiguration().uiMode &
          Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        System.out.println("Theme : system default : dark theme");
        binding.backgroundImage.setAlpha(0.15f);
      } else if ((
        getApplicationContext()
          .getResources().getConfiguration().uiMode &
          Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
        System.out.println("Theme : system default : light theme");
        binding.backgroundImage.setAlpha(0.6f);
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent delivered to this instance reloads the favourites from the store.
    showFavorites(loadFavourites());
  }

  @Override
  protected void onPause() {
    super.onPause();
    System.out.println("Edubank activity is pause");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The drawer listener, toolbar, banner ad and active-screen registration are set on every
    // resume, not just once in onCreate.
    binding.navigationLayout.navigationView.setNavigationItemSelectedListener(this);
    setupToolbarWithDrawer(
      getString(
        StringResourceIds.favoritesTitle),(Toolbar) binding.toolbar,binding.drawerLayout,true,binding.navigationLayout.navigationView);
    System.out.println("Edubank activity is resume");
    loadBannerAd(this, StringIds.bannerContainer);
    GlobalApplication.getInstance().setActiveScreen(this);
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
  public void refreshBannerAds() {
    System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from edubank");
    // Calls onResume directly on the UI thread, which re-runs the toolbar, drawer and banner setup
    // and re-registers the active screen.
    this.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        FavoritesActivity.this.onResume();
      }
    });
  }

  @Override
  public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {

  }
}
