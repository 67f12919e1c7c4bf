/*
 * Immutable, serializable description of one dialog button: its label, the value reported when it
 * is tapped, and whether it gets the highlighted style. DialogBuilder turns each item into a
 * clickable view. Title and response must be non-null.
 */
package ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public class ButtonItem<T extends Serializable> implements Serializable {
    private final String title;
    private final T response;
    private final boolean highlighted;

    public ButtonItem(String title, T response, boolean highlighted) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(response, "response");
        this.title = title;
        this.response = response;
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final T getResponse() {
        return this.response;
    }

    public final String getTitle() {
        return this.title;
    }
}
