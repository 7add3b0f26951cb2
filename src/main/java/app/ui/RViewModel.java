/*
 * Declares no fields or methods; the constructor only forwards the Application to
 * AndroidViewModel.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.RCallback;

/**
 * The view model CalculatorViewModelFactoryR creates; nothing else in the app uses it.
 */
public class RViewModel extends AndroidViewModel {

    public RViewModel(Application application, RCallback callback) {
        super(application);
    }
}
