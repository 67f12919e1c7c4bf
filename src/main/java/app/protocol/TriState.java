/*
 * Three-valued switch with codes 0 (False), 1 (True) and 2 (Disabled), for a feature that may be
 * unavailable as well as on or off. Gson writes each constant as the string in its SerializedName.
 * The factory turns a nullable Boolean, such as the flags in StatusData, into the matching code.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TriState implements IntCoded {
    @SerializedName("0")
    False(0),
    @SerializedName("1")
    True(1),
    @SerializedName("2")
    Disabled(2);

    public static final TriStateFactory factory = new TriStateFactory(null);
    private final int value;

    private TriState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // app.protocol.IntCoded
    public int intValue() {
        return this.value;
    }

    public static final class TriStateFactory {
        private TriStateFactory() {
        }

        public TriStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * TRUE gives 1, FALSE gives 0 and null gives 2. The final throw is unreachable for any
         * Boolean argument, since every value matches one of the three branches.
         */
        public final int fromBoolean(Boolean value) {
            TriState state;
            if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                state = TriState.True;
            } else if (Intrinsics.areEqual(value, Boolean.FALSE)) {
                state = TriState.False;
            } else if (value == null) {
                state = TriState.Disabled;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return state.getValue();
        }
    }
}
