package com.raltetix.remotecall.rtc.host.scene;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base fragment of ui.fragment.BaseBindingFragment (the AR camera screens): subscriptions made
 * while the view lives (lifecycleEvents) and those of open dialogs (dialogDisposables) end with the view.
 */
public abstract class LifecycleAwareFragment extends Fragment {
    protected final CompositeDisposable lifecycleEvents = new CompositeDisposable();
    protected final CompositeDisposable dialogDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        lifecycleEvents.clear();
        dialogDisposables.clear();
        super.onDestroyView();
    }
}
