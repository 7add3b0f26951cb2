/*
 * Keeps nothing of its own; its constructor only passes the Application to the AndroidViewModel
 * superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.QCallback;

/**
 * The view model CalculatorViewModelFactoryQ creates; nothing else in the app uses it.
 */
public class QViewModel extends AndroidViewModel {

    public QViewModel(Application application, QCallback callback) {
        super(application);
    }
}
