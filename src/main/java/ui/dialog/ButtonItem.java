package ui.dialog;

import hf.p_2;

import java.io.Serializable;

/**
 * Title and response are required, and highlighted picks the button style. A click hands the
 * response to the selection handler.
 */
public class ButtonItem<T extends Serializable> implements Serializable {
    private final String title;
    private final T response;
    private final boolean highlighted;

    public ButtonItem(String title, T response, boolean highlighted) {
        p_2.h(title, "title");
        p_2.h(response, "response");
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
