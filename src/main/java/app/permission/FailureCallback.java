package app.permission;

import gf.a_2;

import hf.q_2;

import od.x_2;

import te.z_2;

/**
 * Reports a refused request by emitting false; invoke only forwards to emitFailure.
 */
final class FailureCallback extends q_2 implements a_2 {
    final x_2<Boolean> emitter;

    FailureCallback(final x_2<Boolean> emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void emitFailure() {
        this.emitter.c(false);
    }

    @Override
    public Object invoke() {
        emitFailure();
        return z_2.a;
    }
}
