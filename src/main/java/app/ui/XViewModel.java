/*
 * Holds no state of its own beyond the Application that AndroidViewModel keeps and exposes through
 * getApplication().
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.TorqueForceCallback;

/**
 * The view model CalculatorViewModelFactoryX creates; nothing else in the app uses it.
 */
public class XViewModel extends AndroidViewModel {

    public XViewModel(Application application, TorqueForceCallback callback) {
        super(application);
    }
}
