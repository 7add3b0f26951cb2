package app.viewmodel;

import app.ui.SViewModel;
import app.callbacks.SCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryS extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private SCallback callback;

    public CalculatorViewModelFactoryS(Application application, SCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new SViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new SViewModel(application, callback);
    }
}
