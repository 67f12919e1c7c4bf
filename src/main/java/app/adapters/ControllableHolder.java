/*
 * Holds one Controllable in a static field shared by the whole process, read and replaced through
 * the INSTANCE singleton. It is null until setController runs.
 */
package app.adapters;

import com.raltetix.control.Controllable;

public final class ControllableHolder {
    public static final ControllableHolder INSTANCE = new ControllableHolder();
    public static final int FLAGS = 8;
    private static Controllable controllable;

    private ControllableHolder() {
    }

    public final Controllable getController() {
        return controllable;
    }

    public final void setController(Controllable controller) {
        controllable = controller;
    }
}
