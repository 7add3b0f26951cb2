package calculatorfactory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import calculator.PowerFactorCallback;
import viewmodel.PowerFactorViewModel;

public class CalculatorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private PowerFactorCallback repository;

    public CalculatorViewModelFactory(Application application, PowerFactorCallback repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Whatever modelClass is requested, this always returns a new PowerFactorViewModel built from
     * the stored application and repository.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PowerFactorViewModel(application, repository);
    }
}
