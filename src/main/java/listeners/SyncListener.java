/*
 * Implementers that touch views must post back to the main thread themselves.
 */
package listeners;

/**
 * Progress of a favourites sync; the calls may come from a background thread.
 */
public interface SyncListener {

    void onSyncStarted();

    void onSyncSuccess();

    void onSyncFailed();
}
