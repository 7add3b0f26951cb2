package app.viewmodel;

import app.ui.WViewModel;
import app.callbacks.WCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryW extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private WCallback callback;

    public CalculatorViewModelFactoryW(Application application, WCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new WViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new WViewModel(application, callback);
    }
}
