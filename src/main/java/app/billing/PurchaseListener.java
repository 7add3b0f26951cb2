/*
 * Declares one callback that receives a billing result and a raw, untyped purchase list.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
