/*
 * The screen shows new torque and force values through onModelUpdated; reset and resetForce are
 * the two clears the view model can ask for.
 */
package app.callbacks;

import app.model.TorqueForceValues;

/**
 * Receives the torque and force results and the clears from CalculatorViewModel.
 */
public interface TorqueForceCallback {

    void onModelUpdated(TorqueForceValues model);

    void reset();

    void resetForce();
}
