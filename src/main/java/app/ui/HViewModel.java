package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.GCallback;

/**
 * The view model CalculatorViewModelFactoryH creates; nothing else in the app uses it.
 */
public class HViewModel extends AndroidViewModel {

    public HViewModel(Application application, GCallback repository) {
        super(application);
    }
}
