/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each change to the
 * function and discarding its result.
 */
package about.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        // Null is rejected at construction, so getFunctionDelegate and hashCode never see a null
        // delegate.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object paramT) {
        this.function.invoke(paramT);
    }

    @Override
    public final boolean equals(Object object) {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
        // hashCode uses the same delegate, keeping the two consistent for hashed lookups.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
