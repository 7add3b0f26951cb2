/*
 * An AndroidViewModel with no fields or methods of its own; its constructor only hands the
 * Application to the superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.SCallback;

/**
 * The view model CalculatorViewModelFactoryS creates; nothing else in the app uses it.
 */
public class SViewModel extends AndroidViewModel {

    public SViewModel(Application application, SCallback callback) {
        super(application);
    }
}
