/*
 * Key factory that returns null for every argument; FileStatusList passes its one shared INSTANCE
 * into a FileKeyMapper for each batch.
 */
package app.filestatus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FileKeyNull extends Lambda implements Function1 {
    public static final FileKeyNull INSTANCE = new FileKeyNull();

    public FileKeyNull() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
