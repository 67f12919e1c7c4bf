// Stand-in for the control SDK result com.raltetix.control.data.ControlResult (SDK not served by any
// registry). The app reads only the code; 100 means granted.
package com.raltetix.control.data;

public final class ControlResult {
    public static final int GRANTED = 100;
    public static final int DENIED = 101;

    private final int code;

    public ControlResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ControlResult(code=" + code + ")";
    }
}
