/*
 * An AndroidViewModel that keeps nothing of its own; its constructor only forwards the Application
 * to the superclass constructor.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.BernoulliTheoremCallback;

/**
 * The view model CalculatorViewModelFactoryE creates; nothing else in the app uses it.
 */
public class EViewModel extends AndroidViewModel {

    public EViewModel(Application application, BernoulliTheoremCallback callback) {
        super(application);
    }
}
