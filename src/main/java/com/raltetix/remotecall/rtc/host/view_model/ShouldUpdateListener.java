/*
 * Bridges the controller's update-status callback into a MaybeEmitter, so the first reported flag
 * becomes the Maybe's success value and later calls are ignored.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import com.raltetix.control.callback.ShouldUpdateCallback;

import io.reactivex.rxjava3.core.MaybeEmitter;

final class ShouldUpdateListener implements ShouldUpdateCallback {

    final MaybeEmitter<Boolean> emitter;

    ShouldUpdateListener(MaybeEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override // com.raltetix.control.callback.ShouldUpdateCallback
    public final void onUpdateStatus(boolean hasNew) {
        this.emitter.onSuccess(Boolean.valueOf(hasNew));
    }
}
