package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryM; its view model calls nothing on it.
 */
public interface MCallback {
}
