package app.viewmodel;

import app.ui.SViewModel;
import app.callbacks.SCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryS extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private SCallback repository;

    public CalculatorViewModelFactoryS(Application application, SCallback repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new SViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new SViewModel(application, repository);
    }
}
