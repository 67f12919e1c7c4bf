package app.filestatus;

import gf.l_2;

import hf.q_2;

import java.util.List;

/**
 * Maps a row index to keyFactory's value for the item at that index. The index must be within
 * items.
 */
public final class FileKeyMapper extends q_2 implements l_2 {
    final l_2 keyFactory;
    final List items;

    public FileKeyMapper(l_2 keyFactory, List items) {
        super(1);
        this.keyFactory = keyFactory;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return keyFactory.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return keyAt(((Number) o).intValue());
    }
}
