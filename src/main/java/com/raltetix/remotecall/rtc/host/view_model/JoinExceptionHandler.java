package com.raltetix.remotecall.rtc.host.view_model;

import gf.l_2;

import hf.m_2;

import te.z_2;

/**
 * Routes join failures from joinRoom to PinViewModel.handleJoinException, the same handler that
 * connect uses.
 */
final class JoinExceptionHandler extends m_2 implements l_2 {
    JoinExceptionHandler(Object receiver) {
        super(1, receiver, PinViewModel.class, "handleJoinException", "handleJoinException(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return z_2.a;
    }

    public final void invoke(Throwable error) {
        PinViewModel.access$handleJoinException((PinViewModel) b, error);
    }
}
