package app.viewmodel;

import app.ui.CViewModel;
import app.callbacks.CCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryC extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CCallback repository;

    public CalculatorViewModelFactoryC(Application application, CCallback repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CViewModel(application, repository);
    }
}
