/*
 * RcDialog uses the shared INSTANCE for onConfirm when bit 32 of defaults is set; invoking it runs
 * the empty run() and returns Unit.INSTANCE.
 */
package scene.common;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 콜백이 전달되지 않을 때 사용하는 기본 no-op 콜백
 */
final class ConfirmNoOp extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ConfirmNoOp INSTANCE;

    static {
        ConfirmNoOp confirmNoOp = new ConfirmNoOp();
        INSTANCE = confirmNoOp;
    }

    ConfirmNoOp() {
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
