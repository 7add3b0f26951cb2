/*
 * Shows an exit confirmation dialog with a Yes and a Not Now button. For users without the
 * "ispremium" flag, it also shows a Google Mobile Ads medium-rectangle banner. Yes records the
 * confirmation and clears GlobalApplication.isAppRunning. Both buttons then close through the
 * overridden finish(). That override always returns RESULT_OK, with an "is_to_app_exit" extra that
 * tells the caller which choice was made. onCreate must load the preferences before calling
 * loadBannerAd, because the ad decision reads them.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AppExitActivity extends ActionBarImplementation {
    private LinearLayout adContainer;
    private AdView adView;
    /**
     * Only onYesClicked sets this to true, so the result extra is false unless the user confirmed.
     */
    private boolean exitConfirmed = false;
    private SharedPreferences prefs;

    private void onYesClicked(View v) {
        this.exitConfirmed = true;
        // Clears the shared static flag before finishing, so it is already false when the result
        // is delivered.
        GlobalApplication.isAppRunning = false;
        finish();
    }

    private void onNotNowClicked(View v) {
        finish();
    }

    /**
     * Both buttons close through this override. The caller therefore always gets RESULT_OK, and
     * only the extra tells a confirmed exit (true) from Not Now (false).
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("is_to_app_exit", this.exitConfirmed);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Builds the banner only when prefs exist and "ispremium" is false. Otherwise it collapses the
     * container to zero height. Any exception is printed and swallowed, so the dialog still works
     * without an ad.
     */
    public void loadBannerAd() {
        try {
            this.adContainer = (LinearLayout) findViewById(StringIds.adContainer);
            SharedPreferences sharedPreferences = this.prefs;
            // A null prefs is treated like a premium user: no ad is built.
            if (sharedPreferences != null && !sharedPreferences.getBoolean("ispremium", false)) {
                this.adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.adContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Clearing the container first stops a repeated call from stacking several ad
                // views.
                this.adContainer.removeAllViews();
                AdView adView = new AdView(this);
                this.adView = adView;
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(getString(StringResourceIds.adUnitId));
                this.adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.adContainer.addView(this.adView);
                try {
                    AdRequest adRequest = null;
                    AdRequest.Builder adBuilder = new AdRequest.Builder();
                    if (this.adView != null) {
                        adRequest = adBuilder.build();
                    }
                    // The listener set next resizes the container once loading succeeds or fails.
                    this.adView.loadAd(adRequest);
                    this.adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load collapses the container to height 0, so no empty
                            // ad-sized gap stays in the dialog.
                            AppExitActivity.this.adContainer.getLayoutParams().height = 0;
                            AppExitActivity.this.adContainer.requestLayout();
                            super.onAdFailedToLoad(loadAdError);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // A successful load restores the wrap-content height and re-lays out
                            // both the container and the ad.
                            AppExitActivity.this.adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            AppExitActivity.this.adContainer.requestLayout();
                            AppExitActivity.this.adView.requestLayout();
                        }
                    });
                    // Returning here skips the collapse at the end, which is meant only for the
                    // no-ad path.
                    return;
                } catch (Exception e) {
                    if (this.adContainer != null) {
                        this.adContainer.getLayoutParams().height = 0;
                        this.adContainer.requestLayout();
                    }
                    e.printStackTrace();
                    return;
                }
            }
            // Reached for premium users or when prefs is null.
            this.adContainer.getLayoutParams().height = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the exit is confirmed. Yes already finishes the activity, so in
        // practice the user must tap one of the two buttons.
        if (this.exitConfirmed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.appExitLayout);
        // Must be assigned before loadBannerAd runs below; while it is still null, no ad is shown.
        this.prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        ((TextView) findViewById(StringIds.dialogTitle)).setText("Exit");
        ((TextView) findViewById(StringIds.dialogMessage)).setText(getResources().getString(StringResourceIds.exitMessage));
        Button exit_yes_button = (Button) findViewById(StringIds.dialogYesButton);
        exit_yes_button.setText("Yes");
        Button exit_no_button = (Button) findViewById(StringIds.dialogNoButton);
        exit_no_button.setText("Not Now");
        exit_yes_button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppExitActivity.this.onYesClicked(view);
            }
        });
        exit_no_button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppExitActivity.this.onNotNowClicked(view);
            }
        });
        loadBannerAd();
    }
}
