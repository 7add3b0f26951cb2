package app.viewmodel;

import app.ui.DViewModel;
import app.callbacks.DCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryD extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private DCallback repository;

    public CalculatorViewModelFactoryD(Application application, DCallback repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new DViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new DViewModel(application, repository);
    }
}
