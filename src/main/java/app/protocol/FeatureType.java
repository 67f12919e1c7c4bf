/*
 * Lists the feature identifiers exchanged in protocol messages, each holding its numeric code. The
 * SerializedName annotations make Gson read and write each constant as the string form of its
 * code, so that string must stay equal to the constructor value. The codes are not contiguous (11
 * and 403 are absent), and Unknown holds -1.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public enum FeatureType implements IntCoded {
    @SerializedName("-1")
    Unknown(-1),
    @SerializedName("0")
    Member(0),
    @SerializedName("1")
    Status(1),
    @SerializedName("2")
    Control(2),
    @SerializedName("3")
    LaserPointer(3),
    @SerializedName("4")
    Drawing(4),
    @SerializedName("5")
    Screen(5),
    @SerializedName("6")
    FileTransfer(6),
    @SerializedName("7")
    Clipboard(7),
    @SerializedName("8")
    Connection(8),
    @SerializedName("9")
    SessionShare(9),
    @SerializedName("10")
    VoiceChat(10),
    @SerializedName("12")
    MediaShare(12),
    @SerializedName("13")
    LocalRecord(13),
    @SerializedName("400")
    Camera(400),
    @SerializedName("401")
    DeviceControl(401),
    @SerializedName("402")
    Direction(402),
    @SerializedName("404")
    ArMode(404),
    @SerializedName("405")
    LegalNotice(405);
    
    private final int value;

    private FeatureType(int value) {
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
