package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryO; its view model calls nothing on it.
 */
public interface OCallback {
}
