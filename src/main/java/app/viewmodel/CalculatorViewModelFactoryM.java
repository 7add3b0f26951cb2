package app.viewmodel;

import app.ui.MViewModel;
import app.callbacks.MCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryM extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private MCallback callback;

    public CalculatorViewModelFactoryM(Application application, MCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new MViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new MViewModel(application, callback);
    }
}
