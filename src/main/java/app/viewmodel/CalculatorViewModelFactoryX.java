package app.viewmodel;

import app.ui.XViewModel;
import app.callbacks.GCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryX extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private GCallback repository;

    public CalculatorViewModelFactoryX(Application application, GCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new XViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new XViewModel(application, repository);
    }
}
