/*
 * Recomputes the connect button's enabled flag whenever the connecting flag changes, and writes
 * the result into a shared MediatorLiveData. It reads the current code from the PinViewModel it
 * holds, so both sources of that mediator apply the same rule.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CodeLengthChecker extends Lambda implements Function1 {
    final MediatorLiveData<Boolean> enabled;
    final PinViewModel model;

    CodeLengthChecker(MediatorLiveData<Boolean> enabled, PinViewModel model) {
        super(1);
        this.enabled = enabled;
        this.model = model;
    }

    @Override
    public Object invoke(Object value) {
        invoke((Boolean) value);
        return Unit.INSTANCE;
    }

    // Enabled only while not loading and the code has its full length.
    public final void invoke(Boolean loading) {
        MutableLiveData liveData = enabled;
        boolean isLoading = loading;
        boolean validCode = false;
        if (!isLoading) {
            String code = model.getCodeInput().getValue();
            // Example: with a max length of 6, "12345" leaves the flag false and "123456" sets it
            // true, but only while no connection is running.
            if (code != null && code.length() == model.getCodeInput().getMaxLength()) {
                validCode = true;
            }
        }
        liveData.setValue(validCode);
    }
}
