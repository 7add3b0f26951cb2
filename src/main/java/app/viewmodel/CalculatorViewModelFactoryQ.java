package app.viewmodel;

import app.ui.QViewModel;
import app.callbacks.QCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryQ extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private QCallback repository;

    public CalculatorViewModelFactoryQ(Application application, QCallback repository) {
        this.repository = repository;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new QViewModel built from the stored
     * application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new QViewModel(application, repository);
    }
}
