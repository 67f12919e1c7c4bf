/*
 * Tests a Lifecycle.State and answers true only for DESTROYED. It holds no state, so the one
 * shared instance can serve every caller, for example inside FunctionPredicate.
 */
package app.adapters;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DestroyedStateCheck extends Lambda<Boolean> implements Function1<Lifecycle.State, Boolean> {
    public static final DestroyedStateCheck instance = new DestroyedStateCheck();

    public DestroyedStateCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(Lifecycle.State state) {
        return Boolean.valueOf(state == Lifecycle.State.DESTROYED);
    }
}
