package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import sd.a_2;

/**
 * Base for view models that register work in the a_2 returned by getDisposables().
 */
public class BaseViewModel extends AndroidViewModel {
    private final a_2 disposables = new a_2();

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // Runs before super.onCleared().
        disposables.e();
        super.onCleared();
    }

    protected final a_2 getDisposables() {
        return disposables;
    }
}
