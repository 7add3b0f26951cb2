package app.viewmodel;

import app.ui.VViewModel;
import app.callbacks.BernoulliTheoremCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryV extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private BernoulliTheoremCallback callback;

    public CalculatorViewModelFactoryV(Application application, BernoulliTheoremCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new VViewModel built from the
     * application and callback given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new VViewModel(application, callback);
    }
}
