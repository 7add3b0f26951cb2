package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryW; its view model calls nothing on it.
 */
public interface WCallback {
}
