/*
 * Maps an index to a key: it takes the item at that index from items and passes it to
 * itemFunction. Wrapped around NullKeyLambda, every index yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyLambda
extends Lambda
implements Function1 {
    final Function1 itemFunction;
    final List items;

    public ItemKeyLambda(Function1 itemFunction, List items) {
        super(1);
        this.itemFunction = itemFunction;
        this.items = items;
    }

    public final Object forIndex(int index) {
        return this.itemFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object object) {
        // The index arrives boxed; an index outside the list throws from List.get.
        return this.forIndex(((Number) object).intValue());
    }
}
