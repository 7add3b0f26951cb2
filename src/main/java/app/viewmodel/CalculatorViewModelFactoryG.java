package app.viewmodel;

import app.ui.GViewModel;
import app.callbacks.TorqueForceCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryG extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private TorqueForceCallback callback;

    public CalculatorViewModelFactoryG(Application application, TorqueForceCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new GViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new GViewModel(application, callback);
    }
}
