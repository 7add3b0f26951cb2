/*
 * onValuesChanged delivers a PowerFactorValues object, while reset carries no data and only
 * signals a clear.
 */
package calculator;

import calculatormodel.PowerFactorValues;

/**
 * Receives the power factor values and the clear from PowerFactorViewModel.
 */
public interface PowerFactorCallback {

    void onValuesChanged(PowerFactorValues values);

    void reset();
}
