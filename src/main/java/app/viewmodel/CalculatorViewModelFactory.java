/*
 * Factory that ViewModelProvider calls to build CalculatorViewModel, passing the Application and
 * torque callback it was constructed with into each new instance.
 */
package app.viewmodel;

import app.callbacks.TorqueForceCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are kept for the factory's lifetime and reused for every view model it creates.
     */
    private Application application;
    private TorqueForceCallback callback;

    public CalculatorViewModelFactory(Application application, TorqueForceCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CalculatorViewModel from the
     * stored application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CalculatorViewModel(application, callback);
    }
}
