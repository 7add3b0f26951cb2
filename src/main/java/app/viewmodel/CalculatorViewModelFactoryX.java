package app.viewmodel;

import app.ui.XViewModel;
import app.callbacks.TorqueForceCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryX extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private TorqueForceCallback callback;

    public CalculatorViewModelFactoryX(Application application, TorqueForceCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new XViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new XViewModel(application, callback);
    }
}
