/*
 * Keeps no state of its own and declares no methods; the constructor just forwards the Application
 * to AndroidViewModel.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.TorqueForceCallback;

/**
 * The view model CalculatorViewModelFactoryH creates; nothing else in the app uses it.
 */
public class HViewModel extends AndroidViewModel {

    public HViewModel(Application application, TorqueForceCallback callback) {
        super(application);
    }
}
