package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.GCallback;

/**
 * The view model CalculatorViewModelFactoryG creates; nothing else in the app uses it.
 */
public class GViewModel extends AndroidViewModel {

    public GViewModel(Application application, GCallback repository) {
        super(application);
    }
}
