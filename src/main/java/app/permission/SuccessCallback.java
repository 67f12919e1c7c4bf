package app.permission;

import gf.a_2;

import hf.q_2;

import od.x_2;

import te.z_2;

/**
 * Reports a granted request by emitting true; invoke only forwards to emitSuccess.
 */
final class SuccessCallback extends q_2 implements a_2 {
    final x_2<Boolean> emitter;

    SuccessCallback(final x_2<Boolean> emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void emitSuccess() {
        this.emitter.c(true);
    }

    @Override
    public Object invoke() {
        emitSuccess();
        return z_2.a;
    }
}
