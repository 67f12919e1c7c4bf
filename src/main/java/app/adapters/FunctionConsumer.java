package app.adapters;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to io.reactivex.rxjava3.functions.Consumer by forwarding c() to invoke.
 */
public final class FunctionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    private final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
