package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryP; its view model calls nothing on it.
 */
public interface PCallback {
}
