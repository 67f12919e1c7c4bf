package scene.common;

import hf.Lambda;

import te.Unit;

final class CancelNoOp extends Lambda implements gf.a_2 {
    /**
     * Shared stateless instance that show() uses when bit 64 of defaults is set.
     */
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
        return Unit.a;
    }
}
