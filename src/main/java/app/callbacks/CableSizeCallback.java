package app.callbacks;

import model.OhmLawValues;

/**
 * Lets CableSizeCalViewModel read the screen's option choices and report results and the clear.
 */
public interface CableSizeCallback {

    int getSelectedOptionPosition();

    int getCheckedOptionId();

    void reset();

    void onInputsChanged(OhmLawValues values);
}
