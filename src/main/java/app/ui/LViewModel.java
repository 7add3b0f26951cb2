/*
 * An AndroidViewModel holding no state; its only member is a constructor that forwards the
 * Application to the superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.LCallback;

/**
 * The view model CalculatorViewModelFactoryL creates; nothing else in the app uses it.
 */
public class LViewModel extends AndroidViewModel {

    public LViewModel(Application application, LCallback callback) {
        super(application);
    }
}
