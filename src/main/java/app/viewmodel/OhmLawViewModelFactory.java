/*
 * Factory that ViewModelProvider calls to build OhmLawViewModel, passing the Application and
 * callback it was constructed with into each new instance.
 */
package app.viewmodel;

import app.ui.OhmLawViewModel;
import app.callbacks.OhmLawCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OhmLawViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are kept for the factory's lifetime and reused for every view model it creates.
     */
    private Application application;
    private OhmLawCallback callback;

    public OhmLawViewModelFactory(Application application, OhmLawCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new OhmLawViewModel built from the
     * stored application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new OhmLawViewModel(application, callback);
    }
}
