package app.viewmodel;

import app.ui.OViewModel;
import app.callbacks.OCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryO extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private OCallback callback;

    public CalculatorViewModelFactoryO(Application application, OCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new OViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new OViewModel(application, callback);
    }
}
