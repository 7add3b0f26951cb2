package app.viewmodel;

import app.ui.QViewModel;
import app.callbacks.QCallback;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalculatorViewModelFactoryQ extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private QCallback callback;

    public CalculatorViewModelFactoryQ(Application application, QCallback callback) {
        this.callback = callback;
        this.application = application;
    }

    /**
     * Whatever modelClass is requested, this always returns a new QViewModel built from the stored
     * application and callback.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new QViewModel(application, callback);
    }
}
