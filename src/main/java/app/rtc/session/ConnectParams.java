/*
 * Immutable value pairing an optional context object with the room information needed to connect,
 * with equals, hashCode and toString built from both fields.
 */
package app.rtc.session;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectParams {
    private final Object context;
    private final ResponseRoomInformation responseRoomInformation;

    /**
     * context may be null but responseRoomInformation may not: a null room information throws at
     * once through the Kotlin null check.
     */
    public ConnectParams(Object context, ResponseRoomInformation responseRoomInformation) {
        super();
        Intrinsics.checkNotNullParameter(responseRoomInformation, "responseRoomInformation");
        this.context = context;
        this.responseRoomInformation = responseRoomInformation;
    }

    public final Object getContext() {
        return this.context;
    }

    public final ResponseRoomInformation getResponseRoomInformation() {
        return this.responseRoomInformation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ConnectParams)) {
            return false;
        } else {
            ConnectParams other = (ConnectParams)o;
            // areEqual treats two null contexts as equal, so a null context never throws here.
            if (!Intrinsics.areEqual(this.context, other.context)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.responseRoomInformation, other.responseRoomInformation);
            }
        }
    }

    @Override
    public int hashCode() {
        Object context = this.context;
        int contextHash;
        // A null context hashes as 0, so the result is then just the room information's hash; with
        // a context hash of 5 and a room hash of 7 the result is 5*31+7 = 162.
        if (context == null) {
            contextHash = 0;
        } else {
            contextHash = context.hashCode();
        }

        return contextHash * 31 + this.responseRoomInformation.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectParams(context=" + this.context + ", responseRoomInformation=" + this.responseRoomInformation + ')';
    }
}
