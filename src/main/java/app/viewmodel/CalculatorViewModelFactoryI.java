package app.viewmodel;

import app.ui.IViewModel;
import app.callbacks.ICallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryI extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ICallback repository;

    public CalculatorViewModelFactoryI(Application application, ICallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new IViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new IViewModel(application, repository);
    }
}
