package app.viewmodel;

import app.ui.PViewModel;
import app.callbacks.PCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryP extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private PCallback repository;

    public CalculatorViewModelFactoryP(Application application, PCallback repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new PViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PViewModel(application, repository);
    }
}
