/*
 * Maps numeric codes to values. getBaseColor turns a color index from 0 to 4 into a fixed ARGB
 * int, and isAccept turns accept code 0 into true and 1 into false. Any other code throws a
 * RuntimeException that names the value.
 */
package com.raltetix.remotecall.rtc.host.pns.data;

public final class MessageBelteTraKt {
    public static final int getBaseColor(HasArColor hasArColor) {
        int baseColor;

        switch (hasArColor.getColor()) {
            case 0:
                baseColor = -40350;
                break;
            case 1:
                baseColor = -20128;
                break;
            case 2:
                baseColor = -11935910;
                break;
            case 3:
                baseColor = -9066497;
                break;
            case 4:
                baseColor = -9671572;
                break;
            default:
                throw new RuntimeException("Unidentified color index: " + hasArColor.getColor());
        }
        return baseColor;
    }

    public static final boolean isAccept(HasArAccept hasArAccept) {
        boolean z;

        // The sense is inverted here: code 0 means accepted and code 1 means not accepted.
        switch (hasArAccept.getAccept()) {
            case 0:
                z = true;
                break;
            case 1:
                z = false;
                break;
            default:
                throw new RuntimeException("Unidentified accept: " + hasArAccept.getAccept());
        }
        return z;
    }
}
