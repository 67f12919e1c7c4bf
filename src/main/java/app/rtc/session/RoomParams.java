package app.rtc.session;

/**
 * Input of the room use case: the access code the user entered.
 */
public final class RoomParams {
    private final String code;

    public RoomParams(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
