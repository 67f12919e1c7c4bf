/*
 * Wraps PinViewModel's private handleJoinException as a one-argument function bound to one view
 * model. connect uses it as the error callback of the room-information request.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ConnectExceptionHandler extends FunctionReferenceImpl implements Function1 {
    ConnectExceptionHandler(Object receiver) {
        super(1, receiver, PinViewModel.class, "handleJoinException", "handleJoinException(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // Goes through the static bridge because the target method is private.
        PinViewModel.access$handleJoinException((PinViewModel) receiver, error);
    }
}
