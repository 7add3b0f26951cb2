package app.viewmodel;

import app.ui.CViewModel;
import app.callbacks.CCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryC extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CCallback callback;

    public CalculatorViewModelFactoryC(Application application, CCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CViewModel(application, callback);
    }
}
