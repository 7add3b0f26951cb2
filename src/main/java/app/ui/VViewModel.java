/*
 * Holds no state of its own; the constructor hands the Application to AndroidViewModel, which
 * keeps it and returns it from getApplication().
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.BernoulliTheoremCallback;

/**
 * The view model CalculatorViewModelFactoryV creates; nothing else in the app uses it.
 */
public class VViewModel extends AndroidViewModel {

    public VViewModel(Application application, BernoulliTheoremCallback callback) {
        super(application);
    }
}
