package app.viewmodel;

import app.ui.ResistanceCalcViewModel;
import app.callbacks.ResistanceCalcView;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryN extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ResistanceCalcView repository;

    public CalculatorViewModelFactoryN(Application application, ResistanceCalcView repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new ResistanceCalcViewModel built
     * from the application and repository given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new ResistanceCalcViewModel(application, repository);
    }
}
