package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryS; its view model calls nothing on it.
 */
public interface SCallback {
}
