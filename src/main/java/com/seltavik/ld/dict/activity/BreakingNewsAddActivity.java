/*
 * Hosts an edit fragment for adding an entry. The fragment gets the "title" extra and is placed in
 * the fragment container, unless the splash launch state forces a restart. Back presses go to a
 * registered BackHandler, or to the default behaviour when none is set. Results for permission
 * request 1112 also land here. A grant opens the fragment's source chooser. A denial offers a
 * retry dialog, and on Android Q and later a persisted denial count switches to the fragment's own
 * permission dialog from the second denial on.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import app.database.AppUtils;
import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import com.seltavik.ld.dict.archit.SplashActivity;

import teldedor.TeldedorEditFragment;

import listener.BackHandler;
import app.listeners.PermissionCallback;

import analytics.AnalyticsTracker;

public class BreakingNewsAddActivity extends ActionBarImplementation {
    private TeldedorEditFragment editFragment;
    /**
     * Null means back presses use the default activity behaviour.
     */
    protected BackHandler backHandler;

    /**
     * Public so the hosted fragment can change the action bar title.
     */
    public void setActionBarTitle(String title) {
        setupActionBar(title, null, null, true);
    }

    public void setBackHandler(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    public void onBackPressed() {
        if (this.backHandler != null) {
            this.backHandler.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
            return;
        }
        setContentView(LayoutResourceIds.breakingNewsAddLayout);
        loadBannerAd(this, StringIds.adContainer);
        this.isHomeScreen = false;
        // The only argument passed to the fragment is the title extra, which may be null.
        Bundle bundle = new Bundle();
        bundle.putString("title", getIntent().getStringExtra("title"));
        this.editFragment = new TeldedorEditFragment();
        this.editFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(StringIds.fragmentContainer, this.editFragment);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are left to super only.
        if (requestCode == 1112) {
            // Only the first result is checked. An empty array, as from a cancelled request, counts
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reopens the chooser in the mode the fragment currently holds in isImageMode.
                this.editFragment.showSourceChooser(this.editFragment.isImageMode);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SharedPreferences placePreferences = getSharedPreferences("myPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = placePreferences.edit();
                // The count persists in "myPref" across launches and only grows here. A first
                // denial makes it 1 and shows the retry dialog. A second makes it 2, and from then
                // on the fragment's dialog is shown with false.
                int deny_count = placePreferences.getInt("location_pernission_deny_count", 0) + 1;
                editor1.putInt("location_pernission_deny_count", deny_count).apply();
                System.out.println("Contribute update : fragment : place : denied");
                if (deny_count >= 2) {
                    this.editFragment.showPermissionDialog(false);
                } else {
                    AppUtils.showPermissionDeniedDialog(this, new PermissionCallback() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            // Asks again with the same request code, so the new result returns to
                            // this method.
                            ActivityCompat.requestPermissions(BreakingNewsAddActivity.this, TeldedorEditFragment.getMediaPermissions(), 1112);
                        }
                    });
                }
            } else {
                // Below Android Q, every denial offers the retry dialog and no count is kept.
                AppUtils.showPermissionDeniedDialog(this, new PermissionCallback() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        ActivityCompat.requestPermissions(BreakingNewsAddActivity.this, TeldedorEditFragment.getMediaPermissions(), 1112);
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        try {
            // A tracking failure is printed and ignored, so super.onStart still runs.
            AnalyticsTracker.getInstance(this).trackScreen(getString(StringResourceIds.breakingNewsLabel) + " Add Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
