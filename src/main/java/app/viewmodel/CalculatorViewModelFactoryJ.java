package app.viewmodel;

import app.ui.JViewModel;
import app.callbacks.CalculatorCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryJ extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CalculatorCallback repository;

    public CalculatorViewModelFactoryJ(Application application, CalculatorCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new JViewModel built from the
     * application and repository given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new JViewModel(application, repository);
    }
}
