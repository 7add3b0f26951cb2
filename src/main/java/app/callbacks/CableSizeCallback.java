/*
 * The view model pulls the selected option position and checked option id from the screen, then
 * pushes values through onInputsChanged or a clear through reset.
 */
package app.callbacks;

import model.CableSizeValues;

/**
 * Lets CableSizeCalViewModel read the screen's option choices and report results and the clear.
 */
public interface CableSizeCallback {

    int getSelectedOptionPosition();

    int getCheckedOptionId();

    void reset();

    void onInputsChanged(CableSizeValues values);
}
