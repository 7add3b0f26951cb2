package app.viewmodel;

import viewmodel.BernoulliTheoremCalViewModel;
import app.callbacks.CalculatorCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryA extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CalculatorCallback repository;

    public CalculatorViewModelFactoryA(Application application, CalculatorCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new BernoulliTheoremCalViewModel built from the
     * application and repository given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new BernoulliTheoremCalViewModel(application, repository);
    }
}
