/*
 * Two-valued on/off switch with codes 0 and 1, which Gson writes as the string in SerializedName.
 * The static factory converts in both directions. fromBoolean gives the code for a boolean, and
 * fromValue gives the constant for a code, or null when no constant matches.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SwitchState implements IntCoded {
    @SerializedName("0")
    False(0),
    @SerializedName("1")
    True(1);

    public static final SwitchStateFactory factory = new SwitchStateFactory(null);
    private final int value;

    private SwitchState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // app.protocol.IntCoded
    public int intValue() {
        return this.value;
    }

    public static final class SwitchStateFactory {
        private SwitchStateFactory() {
        }

        public SwitchStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the int code, not the constant: true gives 1 and false gives 0.
         */
        public final int fromBoolean(boolean value) {
            return (value ? SwitchState.True : SwitchState.False).getValue();
        }

        /**
         * Scans values() for a matching code; any code other than 0 or 1, such as 2, yields null.
         */
        public final SwitchState fromValue(int value) {
            SwitchState[] values = SwitchState.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                SwitchState switchState = values[i];
                if (switchState.getValue() == value) {
                    return switchState;
                }
                i++;
            }
        }
    }
}
