/*
 * Two no-argument callbacks, one for each answer the dialog can give.
 */
package app.listeners;

/**
 * The answer to the permission dialog: positive asks for the permission again, negative gives up.
 */
public interface PermissionCallback {
    void onPositive();

    void onNegative();
}
