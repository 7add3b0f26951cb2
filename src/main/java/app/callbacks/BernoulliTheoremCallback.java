/*
 * The Bernoulli screen implements this: onInputsChanged receives the current values with their
 * result, and reset clears them.
 */
package app.callbacks;

import model.BernoulliTheoremValues;

/**
 * Receives the Bernoulli inputs and result and the clear from BernoulliTheoremCalViewModel.
 */
public interface BernoulliTheoremCallback {

    void onInputsChanged(BernoulliTheoremValues values);

    void reset();
}
