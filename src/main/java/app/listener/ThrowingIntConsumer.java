/*
 * Consumer of a single int whose implementation may throw IOException.
 */
package app.listener;

import java.io.IOException;

public interface ThrowingIntConsumer {
    void accept(int i) throws IOException;
}
