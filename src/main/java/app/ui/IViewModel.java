/*
 * An AndroidViewModel with no fields or methods of its own; its constructor only passes the
 * Application upward.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.ICallback;

/**
 * The view model CalculatorViewModelFactoryI creates; nothing else in the app uses it.
 */
public class IViewModel extends AndroidViewModel {

    public IViewModel(Application application, ICallback callback) {
        super(application);
    }
}
