/*
 * Factory that ViewModelProvider calls to build EventsViewModel, passing the Application and page
 * listener it was constructed with into each new instance.
 */
package app.viewmodel;

import app.ui.EventsViewModel;
import app.callbacks.EventsPageListener;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class EventsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are kept for the factory's lifetime and reused for every view model it creates.
     */
    private Application application;
    private EventsPageListener callback;

    public EventsViewModelFactory(Application application, EventsPageListener callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new EventsViewModel built from the
     * stored application and listener.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new EventsViewModel(application, callback);
    }
}
