package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryD; its view model calls nothing on it.
 */
public interface DCallback {
}
