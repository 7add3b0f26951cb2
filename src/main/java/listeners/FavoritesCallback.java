/*
 * A one-method callback, so a lambda can serve as the purchase handler.
 */
package listeners;

/**
 * Actions offered on the favourites page.
 */
public interface FavoritesCallback {

    void onPurchaseClicked();
}
