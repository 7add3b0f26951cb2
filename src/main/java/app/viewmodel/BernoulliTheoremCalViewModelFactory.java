/*
 * Factory that ViewModelProvider calls to build the Bernoulli calculator view model, carrying the
 * Application and callback it was constructed with into each new instance.
 */
package app.viewmodel;

import viewmodel.BernoulliTheoremCalViewModel;
import app.callbacks.BernoulliTheoremCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BernoulliTheoremCalViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are held for the life of the factory and passed unchanged to every view model it
     * creates.
     */
    private Application application;
    private BernoulliTheoremCallback callback;

    public BernoulliTheoremCalViewModelFactory(Application application, BernoulliTheoremCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new BernoulliTheoremCalViewModel built from the
     * application and callback given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new BernoulliTheoremCalViewModel(application, callback);
    }
}
