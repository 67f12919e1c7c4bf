/*
 * Lets a Kotlin Function1 act as an RxJava Predicate. The result is cast to Boolean and unboxed,
 * so a null result throws NullPointerException.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements io.reactivex.rxjava3.functions.Predicate {
    private final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
