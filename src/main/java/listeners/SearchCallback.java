package listeners;

/**
 * What a screen hears from the toolbar search and from a rewarded ad. Each screen overrides only
 * the calls it handles.
 */
public interface SearchCallback {

    /**
     * The search view asks to close; true when the screen should close with it.
     */
    default void onCloseRequested(boolean enableSearch) {
    }

    /**
     * The search text changed; true when the results should be refreshed.
     */
    default void onSearchTriggered(boolean queryTextChanged) {
    }

    /**
     * A rewarded ad ended; true when the reward was earned.
     */
    default void onRewardResult(boolean done) {
    }
}
