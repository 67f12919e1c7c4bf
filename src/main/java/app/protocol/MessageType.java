/*
 * Message categories with codes -1 to 4. Gson reads and writes each one as the string in its
 * SerializedName, which matches the constructor value. intValue returns the same number as
 * getValue for IntCoded callers.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public enum MessageType implements IntCoded {
    @SerializedName("-1")
    Unknown(-1),
    @SerializedName("0")
    Request(0),
    @SerializedName("1")
    Response(1),
    @SerializedName("2")
    Action(2),
    @SerializedName("3")
    Event(3),
    @SerializedName("4")
    Information(4);
    
    private final int value;

    private MessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // app.protocol.IntCoded
    public int intValue() {
        return this.value;
    }
}
