/*
 * An AndroidViewModel with no fields or methods beyond a constructor that hands the Application to
 * the superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.TorqueForceCallback;

/**
 * The view model CalculatorViewModelFactoryG creates; nothing else in the app uses it.
 */
public class GViewModel extends AndroidViewModel {

    public GViewModel(Application application, TorqueForceCallback callback) {
        super(application);
    }
}
