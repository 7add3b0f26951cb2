package app.viewmodel;

import app.ui.OhmLawViewModel;
import app.callbacks.OhmLawCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryK extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private OhmLawCallback repository;

    public CalculatorViewModelFactoryK(Application application, OhmLawCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new OhmLawViewModel built from the
     * stored application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new OhmLawViewModel(application, repository);
    }
}
