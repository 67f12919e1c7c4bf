/*
 * Zero-argument callback whose body does nothing; RcDialog substitutes the shared INSTANCE for
 * onCancel when bit 64 of defaults is set.
 */
package scene.common;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CancelNoOp extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CancelNoOp INSTANCE;

    static {
        CancelNoOp cancelNoOp = new CancelNoOp();
        INSTANCE = cancelNoOp;
    }

    CancelNoOp() {
        super(0);
    }

    public final void run() {

    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
