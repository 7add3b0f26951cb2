package app.callbacks;

/**
 * Callback handed to CalculatorViewModelFactoryI; its view model calls nothing on it.
 */
public interface ICallback {
}
