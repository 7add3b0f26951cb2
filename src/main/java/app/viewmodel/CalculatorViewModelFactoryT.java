package app.viewmodel;

import app.callbacks.GCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryT extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private GCallback repository;

    public CalculatorViewModelFactoryT(Application application, GCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CalculatorViewModel from the
     * stored application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CalculatorViewModel(application, repository);
    }
}
