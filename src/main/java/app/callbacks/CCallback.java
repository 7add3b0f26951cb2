package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryC; its view model calls nothing on it.
 */
public interface CCallback {
}
