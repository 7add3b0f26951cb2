package app.viewmodel;

import viewmodel.CableSizeCalViewModel;
import app.callbacks.CableSizeCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryB extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CableSizeCallback repository;

    public CalculatorViewModelFactoryB(Application application, CableSizeCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CableSizeCalViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CableSizeCalViewModel(application, repository);
    }
}
