package app.callbacks;

import model.ResistanceColorCode;

/**
 * Receives the Bernoulli inputs and result and the clear from BernoulliTheoremCalViewModel.
 */
public interface CalculatorCallback {

    void onInputsChanged(ResistanceColorCode values);

    void reset();
}
