package keepalive;

import gf.Function2;

import hf.FunctionReferenceImpl;

import te.Pair;

/**
 * Builds the pair of latest interval and latest active flag that IntervalSwitch reads.
 */
final class PairConstructor extends FunctionReferenceImpl implements Function2<Long, Boolean, Pair<? extends Long, ? extends Boolean>> {
    public static final PairConstructor INSTANCE = new PairConstructor();

    PairConstructor() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Pair<Long, Boolean> invoke(Long p0, Boolean p1) {
        return new Pair<>(p0, p1);
    }
}
