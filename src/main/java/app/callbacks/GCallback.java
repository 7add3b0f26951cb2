package app.callbacks;

import app.model.ResistanceColorCode;

/**
 * Receives the torque and force results and the clears from CalculatorViewModel.
 */
public interface GCallback {

    void onModelUpdated(ResistanceColorCode model);

    void reset();

    void resetForce();
}
