package app.viewmodel;

import app.ui.LViewModel;
import app.callbacks.LCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryL extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private LCallback callback;

    public CalculatorViewModelFactoryL(Application application, LCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new LViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new LViewModel(application, callback);
    }
}
