/*
 * Wraps PinViewModel's private handleJoinException as a one-argument function bound to one view
 * model. joinRoom uses it as the error callback of its connect request.
 */
package com.raltetix.remotecall.rtc.host.view_model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class JoinExceptionHandler extends FunctionReferenceImpl implements Function1 {
    JoinExceptionHandler(Object receiver) {
        super(1, receiver, PinViewModel.class, "handleJoinException", "handleJoinException(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // Uses the static bridge since the target method is private.
        PinViewModel.access$handleJoinException((PinViewModel) receiver, error);
    }
}
