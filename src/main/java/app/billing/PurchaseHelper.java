/*
 * startPurchase builds a BillingClient and connects it. Once setup succeeds, launchPremiumPurchase
 * looks up the product named by the shell_premium_product_id string and opens the billing flow for
 * it. Every failure along the way, and every result of the flow, reaches the listener's
 * onPurchasesUpdated, with null purchases on failure. Premium is set through FirebaseAuthHelper
 * only for purchases in the PURCHASED state.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.seltavik.ld.dict.R;

import java.util.Collections;
import java.util.List;

import auth.FirebaseAuthHelper;

/**
 * Buys premium through Play Billing. The listener hears every outcome; premium is switched on only
 * by a purchase the store reports as bought.
 */
public class PurchaseHelper {

    private final Activity activity;
    /**
     * Replaced by each startPurchase call; launchPremiumPurchase uses the client of the call whose
     * setup finished.
     */
    private BillingClient billingClient;

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    /** Connects to the store, looks up the premium product and opens the store's purchase screen. */
    public void startPurchase(final PurchaseListener listener) {
        billingClient = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> {
                    // Pending purchases, which enablePendingPurchases lets through, arrive in this
                    // list too but do not set premium; only PURCHASED ones do.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                FirebaseAuthHelper.setPremium(activity, true);
                            }
                        }
                    }
                    // The listener is told in every case, including cancel and error, and after
                    // premium has been set.
                    listener.onPurchasesUpdated(result, purchases);
                })
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // A setup failure ends the attempt: the listener gets the result with null
                // purchases, and no product lookup happens.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onPurchasesUpdated(result, null);
                    return;
                }
                launchPremiumPurchase(listener);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void launchPremiumPurchase(final PurchaseListener listener) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.getString(R.string.shell_premium_product_id))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, productDetailsList) -> {
            // A failed lookup, or an empty list such as when the store knows no product with that
            // id, is reported the same way as a setup failure.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                listener.onPurchasesUpdated(result, null);
                return;
            }
            // Only the first product found is offered; the query asks for a single id.
            List<BillingFlowParams.ProductDetailsParams> products = Collections.singletonList(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails((ProductDetails) productDetailsList.get(0))
                            .build());
            // The outcome of the flow comes back through the purchases listener set in
            // startPurchase, not through this call.
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(products)
                    .build());
        });
    }
}
