/*
 * Holds a fixed version string and two SingleEventLiveData channels for the about screen.
 * requestFinish and showOpenSource only touch those channels, so what happens next is up to
 * whoever observes getFinishEvent and getNavigationEvent.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;

import app.adapters.SingleEventLiveData;
import app.viewmodel.BaseViewModel;

import about.AboutAction;

import kotlin.jvm.internal.Intrinsics;

public final class AboutViewModel extends BaseViewModel {

    private final SingleEventLiveData<AboutAction> navigationEvent;

    private final String version;

    private final SingleEventLiveData finishEvent;

    public final SingleEventLiveData<AboutAction> getNavigationEvent() {
        return this.navigationEvent;
    }

    public final SingleEventLiveData getFinishEvent() {
        return this.finishEvent;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void requestFinish() {
        this.finishEvent.clear();
    }

    public final void showOpenSource() {
        // postValue may be called from any thread, and the value reaches observers on the main
        // thread.
        this.navigationEvent.postValue(AboutAction.OPEN_SOURCE);
    }

    public AboutViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.finishEvent = new SingleEventLiveData();
        this.navigationEvent = new SingleEventLiveData();
        this.version = "VER 7.6.1.245";
    }
}
