package app.filestatus;

import hf.q_2;

import i0.b2_2;
import i0.w0_2;

/**
 * Creates the busy state as false, so the drawer stays hidden until a pick is accepted.
 */
final class BusyFlagStateFactory extends q_2<w0_2<Boolean>> implements gf.a_2<w0_2<Boolean>> {
    public static final BusyFlagStateFactory INSTANCE = new BusyFlagStateFactory();

    BusyFlagStateFactory() {
        super(0);
    }

    @Override
    public final w0_2<Boolean> invoke() {
        return b2_2.e(Boolean.FALSE, null, 2, null);
    }
}
