/*
 * An AndroidViewModel with no state of its own; its constructor forwards only the Application to
 * the superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.OCallback;

/**
 * The view model CalculatorViewModelFactoryO creates; nothing else in the app uses it.
 */
public class OViewModel extends AndroidViewModel {

    public OViewModel(Application application, OCallback callback) {
        super(application);
    }
}
