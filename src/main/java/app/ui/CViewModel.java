/*
 * An AndroidViewModel with no fields or methods of its own; its constructor only hands the
 * Application to the superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.CCallback;

/**
 * The view model CalculatorViewModelFactoryC creates; nothing else in the app uses it.
 */
public class CViewModel extends AndroidViewModel {

    public CViewModel(Application application, CCallback callback) {
        super(application);
    }
}
