/*
 * Builds the (interval, active) Pair that combineLatest hands to IntervalSwitch; argument order
 * matters, since IntervalSwitch reads the interval first and the active flag second.
 */
package keepalive;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Pair;

final class PairConstructor extends FunctionReferenceImpl implements Function2 {
    public static final PairConstructor INSTANCE = new PairConstructor();

    PairConstructor() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    public final Pair<Long, Boolean> invoke(Long p0, Boolean p1) {
        return new Pair<>(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return invoke((Long) p0, (Boolean) p1);
    }
}
