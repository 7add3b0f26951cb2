/*
 * Declares no state and no methods; its constructor only passes the Application up to
 * AndroidViewModel.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.DCallback;

/**
 * The view model CalculatorViewModelFactoryD creates; nothing else in the app uses it.
 */
public class DViewModel extends AndroidViewModel {

    public DViewModel(Application application, DCallback callback) {
        super(application);
    }
}
