/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each change to it and
 * exposing it as the function delegate.
 */
package app.splash;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1<Object, Unit> function;

    ObserverAdapter(Function1<Object, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality follows the wrapped function, so two adapters around the same function count as
        // the same observer; an Observer that is not a FunctionAdapter is never equal.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Hashing uses the same delegate as equals, which keeps the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
