package app.viewmodel;

import app.ui.DViewModel;
import app.callbacks.DCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryD extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private DCallback callback;

    public CalculatorViewModelFactoryD(Application application, DCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new DViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new DViewModel(application, callback);
    }
}
