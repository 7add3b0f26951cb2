/*
 * Both callbacks take no arguments; one is called as a click animation starts and the other as it
 * ends.
 */
package callback;

/**
 * Told when a click animation starts and when it ends.
 */
public interface ButtonClickCallback {
    void onClickStart();

    void onClickEnd();
}
