package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryR; its view model calls nothing on it.
 */
public interface RCallback {
}
