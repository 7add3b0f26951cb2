package app.viewmodel;

import app.ui.WViewModel;
import app.callbacks.WCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryW extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private WCallback repository;

    public CalculatorViewModelFactoryW(Application application, WCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new WViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new WViewModel(application, repository);
    }
}
