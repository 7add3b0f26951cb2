/*
 * A ViewModelProvider factory that hands the Application and a PictorialHost to
 * PictorialViewModel's constructor.
 */
package pictorialfactory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.PictorialHost;
import app.pictorial.PictorialViewModel;

/**
 * Builds PictorialViewModel with its host screen, which the default factory cannot pass.
 */
public class PictorialViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final PictorialHost host;

    public PictorialViewModelFactory(Application application, PictorialHost host) {
        this.application = application;
        this.host = host;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always builds a PictorialViewModel, so this factory must only be
        // used to obtain that class. Each call creates a new instance.
        return (T) new PictorialViewModel(application, host);
    }
}
