package unnamed;

import gf.l_2;

import hf.q_2;

import java.util.List;

public final class ItemKeyLambda
extends q_2
implements l_2 {
    final l_2 itemFunction;
    final List items;

    public ItemKeyLambda(l_2 itemFunction, List items) {
        super(1);
        this.itemFunction = itemFunction;
        this.items = items;
    }

    /**
     * Turns a list index into a key by applying itemFunction to that element. The index must be
     * within the list's bounds, or List.get throws.
     */
    public final Object forIndex(int index) {
        return this.itemFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object object) {
        return this.forIndex(((Number) object).intValue());
    }
}
