package app.viewmodel;

import app.ui.EViewModel;
import app.callbacks.BernoulliTheoremCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryE extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private BernoulliTheoremCallback callback;

    public CalculatorViewModelFactoryE(Application application, BernoulliTheoremCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new EViewModel built from the
     * application and callback given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new EViewModel(application, callback);
    }
}
