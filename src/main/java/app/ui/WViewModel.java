/*
 * Holds no state of its own beyond the Application that AndroidViewModel keeps and returns from
 * getApplication().
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.WCallback;

/**
 * The view model CalculatorViewModelFactoryW creates; nothing else in the app uses it.
 */
public class WViewModel extends AndroidViewModel {

    public WViewModel(Application application, WCallback callback) {
        super(application);
    }
}
