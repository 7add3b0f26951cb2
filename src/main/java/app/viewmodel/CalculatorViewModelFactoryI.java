package app.viewmodel;

import app.ui.IViewModel;
import app.callbacks.ICallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryI extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ICallback callback;

    public CalculatorViewModelFactoryI(Application application, ICallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new IViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new IViewModel(application, callback);
    }
}
