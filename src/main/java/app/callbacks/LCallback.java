package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryL; its view model calls nothing on it.
 */
public interface LCallback {
}
