package app.viewmodel;

import app.ui.HViewModel;
import app.callbacks.GCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryH extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private GCallback repository;

    public CalculatorViewModelFactoryH(Application application, GCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new HViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new HViewModel(application, repository);
    }
}
