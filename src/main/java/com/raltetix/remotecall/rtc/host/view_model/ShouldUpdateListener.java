package com.raltetix.remotecall.rtc.host.view_model;

import com.raltetix.control.callback.ShouldUpdateCallback;

import reactive.MaybeEmitter;

/**
 * Hands the update-availability flag from the control callback to the Maybe emitter as a Boolean.
 */
final class ShouldUpdateListener implements ShouldUpdateCallback {

    final MaybeEmitter<Boolean> emitter;

    ShouldUpdateListener(MaybeEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override // com.raltetix.control.callback.ShouldUpdateCallback
    public final void onUpdateStatus(boolean hasNew) {
        this.emitter.c(Boolean.valueOf(hasNew));
    }
}
