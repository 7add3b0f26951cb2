/*
 * Immutable record of one completed purchase: all six values are set once in the constructor and
 * exposed only through getters. Times are kept as the strings given, so any parsing or comparison
 * is left to the caller.
 */
package billing;

/**
 * A completed in-app purchase as inapp_detail stores it.
 */
public class InAppPurchase {

    private String orderId;
    private String purchaseToken;
    private String productId;
    private String purchaseTime;
    /**
     * Stored as an opaque string, like purchaseTime, with no format enforced here.
     */
    private String expireTime;
    private boolean autoRenewing;

    public InAppPurchase(String orderId, String purchaseToken, String productId, String purchaseTime,
                         String expireTime, boolean autoRenewing) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.expireTime = expireTime;
        this.autoRenewing = autoRenewing;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
