package app.viewmodel;

import app.ui.EViewModel;
import app.callbacks.CalculatorCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryE extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CalculatorCallback repository;

    public CalculatorViewModelFactoryE(Application application, CalculatorCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new EViewModel built from the
     * application and repository given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new EViewModel(application, repository);
    }
}
