package listeners;

/**
 * The search screens' callback: search text changes, closing the search, and the result of a
 * rewarded ad. A screen overrides only the calls it takes.
 */
public interface SearchCallback {
    default void onSearchTriggered(boolean queryTextChanged) {
    }

    default void onCloseRequested(boolean enableSearch) {
    }

    default void onRewardResult(boolean done) {
    }
}
