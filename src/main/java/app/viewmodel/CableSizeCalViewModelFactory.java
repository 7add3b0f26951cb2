/*
 * Factory that ViewModelProvider calls to build the cable size view model, passing the Application
 * and callback it was constructed with into each new instance.
 */
package app.viewmodel;

import viewmodel.CableSizeCalViewModel;
import app.callbacks.CableSizeCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CableSizeCalViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are held for the factory's lifetime and given unchanged to every view model it
     * creates.
     */
    private Application application;
    private CableSizeCallback callback;

    public CableSizeCalViewModelFactory(Application application, CableSizeCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new CableSizeCalViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new CableSizeCalViewModel(application, callback);
    }
}
