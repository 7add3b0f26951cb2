/*
 * Shows a full-window contact screen with no title bar and custom enter and exit animations. The
 * close button finishes the screen. The email button builds a prefilled mail intent only when a
 * network is available. The four social buttons each pass a fixed web page to AppUtils.openUrl. It
 * extends plain Activity, so it sets up no action bar or banner ad.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.database.AppUtils;
import app.resids.AnimIds;
import app.resids.LayoutResourceIds;
import app.resids.StringResourceIds;

import bindings.ContactUsOptionsBinding;

public class ContactUsOptionsActivity extends Activity {
    private ContactUsOptionsBinding binding;

    private void onCloseClicked(View view) {
        finish();
    }

    private void onEmailClicked(View view) {
        // The mail intent is built only when the network check returns true; otherwise nothing
        // happens here.
        if (AppUtils.isNetworkAvailable(getApplicationContext(), true, getApplicationContext().getString(StringResourceIds.noInternetMessage))) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            // The subject joins two string resources with a single space.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResourceIds.emailSubjectPrefix) + " " + getString(StringResourceIds.emailSubjectSuffix));
            // The message/rfc822 type limits the chooser to apps that handle mail.
            emailIntent.setType("message/rfc822");
            // Wrapping the intent in a chooser titled "Send Email" lets the user pick an app each
            // time.
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }
    }

    private void onFacebookClicked(View view) {
        // Each social button passes a fixed page to AppUtils.openUrl; the one below it follows the
        // same pattern.
        AppUtils.openUrl(this, "https://www.facebook.com/example-app/");
    }

    private void onTwitterClicked(View view) {
        AppUtils.openUrl(this, "https://twitter.com/example_app");
    }

    private void onInstagramClicked(View view) {
        AppUtils.openUrl(this, "https://www.instagram.com/example_app/?hl=en");
    }

    private void onTumblrClicked(View view) {
        AppUtils.openUrl(this, "https://example-app.tumblr.com/");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and the background change must come before the content view is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        // The transition is set before super.onCreate, so it applies as this screen opens.
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, LayoutResourceIds.contactUsOptionsLayout);
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onCloseClicked(v);
            }
        });
        this.binding.emailButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onEmailClicked(v);
            }
        });
        this.binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onFacebookClicked(v);
            }
        });
        this.binding.twitterButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onTwitterClicked(v);
            }
        });
        this.binding.instagramButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onInstagramClicked(v);
            }
        });
        this.binding.tumblrButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContactUsOptionsActivity.this.onTumblrClicked(v);
            }
        });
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
