/*
 * Packet kinds START, DATA and STOP, carrying codes 10, 11 and 12.
 */
package app.protocol;

public enum PacketType {
    START(10),
    DATA(11),
    STOP(12);
    
    private final int code;

    private PacketType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
