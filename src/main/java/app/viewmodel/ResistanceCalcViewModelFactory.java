/*
 * Factory that ViewModelProvider calls to build ResistanceCalcViewModel, passing the Application
 * and the ResistanceCalcView callback it was constructed with into each new instance.
 */
package app.viewmodel;

import app.ui.ResistanceCalcViewModel;
import app.callbacks.ResistanceCalcView;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ResistanceCalcViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Both values are kept for the factory's lifetime and reused for every view model it creates.
     */
    private Application application;
    private ResistanceCalcView callback;

    public ResistanceCalcViewModelFactory(Application application, ResistanceCalcView callback) {
        this.application = application;
        this.callback = callback;
    }

    /**
     * Whatever modelClass is requested, this always returns a new ResistanceCalcViewModel built
     * from the application and callback given to the constructor.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new ResistanceCalcViewModel(application, callback);
    }
}
