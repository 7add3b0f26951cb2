/*
 * Declares nothing but a constructor, and that constructor only hands the Application to the
 * AndroidViewModel superclass.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.BernoulliTheoremCallback;

/**
 * The view model CalculatorViewModelFactoryJ creates; nothing else in the app uses it.
 */
public class JViewModel extends AndroidViewModel {

    public JViewModel(Application application, BernoulliTheoremCallback callback) {
        super(application);
    }
}
