/*
 * Exposes one shared holder whose getState returns the BooleanConstants.FLAG value.
 */
package flags;

import app.base2.BooleanConstants;

public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();

    private FlagHolder() {
    }

    public final Boolean getState() {
        return BooleanConstants.FLAG;
    }
}
