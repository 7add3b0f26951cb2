/*
 * An AndroidViewModel with no members besides a constructor that hands the Application to the
 * superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.PCallback;

/**
 * The view model CalculatorViewModelFactoryP creates; nothing else in the app uses it.
 */
public class PViewModel extends AndroidViewModel {

    public PViewModel(Application application, PCallback callback) {
        super(application);
    }
}
