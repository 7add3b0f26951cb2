/*
 * A single no-argument hook, so each implementer alone decides what back does.
 */
package listener;

/**
 * Takes over the host activity's back press, e.g. to confirm leaving with unsaved edits.
 */
public interface BackHandler {

    void handleBack();
}
