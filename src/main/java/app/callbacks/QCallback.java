package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryQ; its view model calls nothing on it.
 */
public interface QCallback {
}
