/*
 * Bridges the controller's update-result callback into a MaybeEmitter, so the first result code
 * reaches ResultHandler in buildStartAssistant as the Maybe's value.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import com.raltetix.control.callback.UpdateCallback;

import io.reactivex.rxjava3.core.MaybeEmitter;

final class UpdateListener implements UpdateCallback {

    final MaybeEmitter<Integer> emitter;

    UpdateListener(MaybeEmitter<Integer> emitter) {
        this.emitter = emitter;
    }

    @Override // com.raltetix.control.callback.UpdateCallback
    public final void onUpdate(int code) {
        this.emitter.onSuccess(Integer.valueOf(code));
    }
}
