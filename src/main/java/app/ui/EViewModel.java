package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.CalculatorCallback;

/**
 * The view model CalculatorViewModelFactoryE creates; nothing else in the app uses it.
 */
public class EViewModel extends AndroidViewModel {

    public EViewModel(Application application, CalculatorCallback repository) {
        super(application);
    }
}
