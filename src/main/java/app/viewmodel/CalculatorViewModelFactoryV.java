package app.viewmodel;

import app.ui.VViewModel;
import app.callbacks.CalculatorCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryV extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CalculatorCallback repository;

    public CalculatorViewModelFactoryV(Application application, CalculatorCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new VViewModel built from the
     * application and repository given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new VViewModel(application, repository);
    }
}
