package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base for view models that register work in the CompositeDisposable returned by getDisposables().
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // Runs before super.onCleared().
        disposables.dispose();
        super.onCleared();
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }
}
