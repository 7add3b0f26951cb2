package app.viewmodel;

import app.ui.PViewModel;
import app.callbacks.PCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryP extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private PCallback callback;

    public CalculatorViewModelFactoryP(Application application, PCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new PViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PViewModel(application, callback);
    }
}
