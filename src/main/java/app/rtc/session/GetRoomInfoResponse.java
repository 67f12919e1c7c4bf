/*
 * Immutable result of a room lookup holding required room information, an optional auth server
 * response and a flag, all three used for equality, hashing and the string form.
 */
package app.rtc.session;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseAuthServer;
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.internal.Intrinsics;

public final class GetRoomInfoResponse {
    private final ResponseRoomInformation roomInformation;
    private final ResponseAuthServer authServer;
    private final boolean agreeBeforeMobileSupport;

    /**
     * Only roomInformation is null-checked; authServer may be null.
     */
    public GetRoomInfoResponse(ResponseRoomInformation roomInformation, ResponseAuthServer authServer, boolean agreeBeforeMobileSupport) {
        super();
        Intrinsics.checkNotNullParameter(roomInformation, "roomInformation");
        this.roomInformation = roomInformation;
        this.authServer = authServer;
        this.agreeBeforeMobileSupport = agreeBeforeMobileSupport;
    }

    public final boolean getAgreeBeforeMobileSupport() {
        return this.agreeBeforeMobileSupport;
    }

    public final ResponseAuthServer getAuthServer() {
        return this.authServer;
    }

    public final ResponseRoomInformation getRoomInformation() {
        return this.roomInformation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GetRoomInfoResponse)) {
            return false;
        } else {
            GetRoomInfoResponse other = (GetRoomInfoResponse)o;
            // Fields are compared in declaration order and the first mismatch returns false;
            // areEqual lets two null authServer values match.
            if (!Intrinsics.areEqual(this.roomInformation, other.roomInformation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authServer, other.authServer)) {
                return false;
            } else {
                return this.agreeBeforeMobileSupport == other.agreeBeforeMobileSupport;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiply-by-31 chain, counting a null
        // authServer as 0 and the flag as 1 or 0. For example, room hash 2, no auth server and
        // flag true give (2*31+0)*31+1 = 1923.
        int value = this.roomInformation.hashCode();
        ResponseAuthServer authServer = this.authServer;
        byte zero = 0;
        int result;
        if (authServer == null) {
            result = 0;
        } else {
            result = authServer.hashCode();
        }

        result = (value * 31 + result) * 31;
        // value is reused here to hold the flag's 0 or 1, after the room hash has already been
        // folded into result.
        value = zero;
        if (this.agreeBeforeMobileSupport) {
            value = 1;
        }

        return result + value;
    }

    @Override
    public String toString() {
        return "GetRoomInfoResponse(roomInformation=" + this.roomInformation + ", authServer=" + this.authServer + ", agreeBeforeMobileSupport=" + this.agreeBeforeMobileSupport + ')';
    }
}
