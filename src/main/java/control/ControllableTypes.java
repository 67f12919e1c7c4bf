/*
 * Holds a fixed array of seven ControllableType values, built once when the class loads. The
 * getter returns that same array, so a write through it changes what every later caller sees.
 */
package control;

import com.raltetix.control.ControllableType;

public final class ControllableTypes {
    private static final ControllableType[] supportedTypes;

    static {
        supportedTypes = new ControllableType[]{ControllableType.System, ControllableType.Knox, ControllableType.Rsperm, ControllableType.Sony, ControllableType.SonyEnterprise, ControllableType.Assistant, ControllableType.NotSupported};
    }

    public static final ControllableType[] getSupportedTypes() {
        return supportedTypes;
    }
}
