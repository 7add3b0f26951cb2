package app.viewmodel;

import app.ui.RViewModel;
import app.callbacks.RCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryR extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private RCallback callback;

    public CalculatorViewModelFactoryR(Application application, RCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new RViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new RViewModel(application, callback);
    }
}
