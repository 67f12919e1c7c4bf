package app.adapters;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to ud.f_2 by forwarding c() to invoke.
 */
public final class FunctionConsumer implements ud.f_2 {
    private final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void c(Object obj) {
        this.function.invoke(obj);
    }
}
