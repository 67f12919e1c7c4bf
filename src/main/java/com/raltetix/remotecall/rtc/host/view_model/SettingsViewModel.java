/*
 * Holds the server address setting. The editable value starts from the stored address, a
 * distinct-until-changed view feeds the screen, and saving writes back to the preference store
 * only after validation. A separate one-shot event is exposed for refreshes.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import android.app.Application;

import androidx.core.util.PatternsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.adapters.SingleEventLiveData;
import app.remote.PreferenceStore;
import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import kotlin.text.Regex;

import kotlin.Unit;

public final class SettingsViewModel extends BaseViewModel {
    private final PreferenceStore repository;
    private final MutableLiveData<String> mutableAddress;
    private final LiveData<String> address;
    private final SingleEventLiveData<Unit> refreshEvent;

    public SettingsViewModel(Application application, PreferenceStore repository) {
        super(application);
        this.repository = repository;
        this.mutableAddress = new MutableLiveData<>(repository.getServerAddress());
        // Observers are notified only when the address actually changes, not when an equal value
        // is set again.
        this.address = Transformations.distinctUntilChanged(mutableAddress);
        this.refreshEvent = new SingleEventLiveData<>();
    }

    public final LiveData<String> getAddress() {
        return address;
    }

    /**
     * Saves the address if it changed and is a valid web URL.
     */
    public final void saveAddress(String address) {
        // An unchanged address returns without validating or writing.
        if (!Intrinsics.areEqual(repository.getServerAddress(), address)) {
            Pattern pattern = PatternsCompat.WEB_URL;
            // Regex.matches requires the whole string to match WEB_URL. An address that does not
            // match is dropped without notice, and mutableAddress is not touched in either case.
            if (new Regex(pattern).matches(address)) {
                repository.setServerAddress(address);
            }
        }
    }

    public final void clearAddress() {
        // Clears only the editable value; the stored address is not changed here.
        mutableAddress.postValue("");
    }

    /**
     * Exposes the writable source so callers can set it directly; address reflects those writes
     * when they differ from the previous value.
     */
    public final MutableLiveData<String> getMutableAddress() {
        return mutableAddress;
    }

    /**
     * Notifies observers of a refresh event.
     */
    public final void triggerRefresh() {
        // Delegates entirely to clear on refreshEvent.
        refreshEvent.clear();
    }

    public final SingleEventLiveData<Unit> getRefreshEvent() {
        return refreshEvent;
    }
}
