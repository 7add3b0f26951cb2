/*
 * Has no fields and no methods; the constructor only passes the Application to AndroidViewModel,
 * which keeps it.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.MCallback;

/**
 * The view model CalculatorViewModelFactoryM creates; nothing else in the app uses it.
 */
public class MViewModel extends AndroidViewModel {

    public MViewModel(Application application, MCallback callback) {
        super(application);
    }
}
