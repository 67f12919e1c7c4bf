/*
 * Maps a list index to a key by fetching the item at that index and passing it to keyFactory.
 * FileStatusList pairs it with FileKeyNull, so every key it yields there is null.
 */
package app.filestatus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FileKeyMapper extends Lambda implements Function1 {
    final Function1 keyFactory;
    final List items;

    public FileKeyMapper(Function1 keyFactory, List items) {
        super(1);
        this.keyFactory = keyFactory;
        this.items = items;
    }

    public final Object keyAt(int index) {
        // An index outside items makes List.get throw IndexOutOfBoundsException.
        return keyFactory.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return keyAt(((Number) o).intValue());
    }
}
