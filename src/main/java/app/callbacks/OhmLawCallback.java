/*
 * The screen shows each new set of computed values through onValuesChanged and clears them through
 * reset.
 */
package app.callbacks;

import models.OhmLawValues;

/**
 * Receives the computed Ohm's law values and the clear from OhmLawViewModel.
 */
public interface OhmLawCallback {

    void reset();

    void onValuesChanged(OhmLawValues values);
}
