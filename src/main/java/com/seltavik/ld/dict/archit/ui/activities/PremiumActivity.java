/*
 * Shows the title extra and a status line chosen by FirebaseAuthHelper.isPremium, and the buy
 * button passes this activity to AppUtils' purchase helper. Every purchase update only re-reads
 * the premium state; it does not look at the billing result or the purchases list.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.seltavik.ld.dict.R;

import java.util.List;

import app.billing.PurchaseListener;
import app.database.AppUtils;
import auth.FirebaseAuthHelper;

/**
 * Offers premium under the title it is sent; the buy button starts the store purchase and the
 * status follows the premium state.
 */
public class PremiumActivity extends AppCompatActivity implements PurchaseListener {

    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_premium);
        ((TextView) findViewById(R.id.titleText)).setText(getIntent().getStringExtra("title"));
        statusText = findViewById(R.id.statusText);
        showStatus();
        findViewById(R.id.buyButton).setOnClickListener(view -> AppUtils.getPurchaseHelper(this).startPurchase(this));
    }

    private void showStatus() {
        statusText.setText(FirebaseAuthHelper.isPremium(this) ? R.string.terms_premium_active : R.string.terms_premium_offer);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // The view is updated through runOnUiThread, because billing updates may arrive off the
        // main thread.
        runOnUiThread(this::showStatus);
    }
}
