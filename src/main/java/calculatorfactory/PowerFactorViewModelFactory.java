/*
 * Lets ViewModelProvider build a PowerFactorViewModel, which needs constructor arguments. The
 * factory keeps the Application and PowerFactorCallback it is given and passes both unchanged to
 * every view model it creates.
 */
package calculatorfactory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import calculator.PowerFactorCallback;
import viewmodel.PowerFactorViewModel;

public class PowerFactorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private PowerFactorCallback callback;

    /**
     * Both arguments are stored as given, with no null check, and later reach every
     * PowerFactorViewModel this factory builds.
     */
    public PowerFactorViewModelFactory(Application application, PowerFactorCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new PowerFactorViewModel built from
     * the stored application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PowerFactorViewModel(application, callback);
    }
}
