package app.filestatus;

import gf.l_2;

import hf.q_2;

/**
 * Key function for file rows; it returns null for every file.
 */
public final class FileKeyNull extends q_2 implements l_2 {
    public static final FileKeyNull INSTANCE = new FileKeyNull();

    public FileKeyNull() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
