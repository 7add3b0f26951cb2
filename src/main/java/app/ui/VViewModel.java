package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.CalculatorCallback;

/**
 * The view model CalculatorViewModelFactoryV creates; nothing else in the app uses it.
 */
public class VViewModel extends AndroidViewModel {

    public VViewModel(Application application, CalculatorCallback repository) {
        super(application);
    }
}
