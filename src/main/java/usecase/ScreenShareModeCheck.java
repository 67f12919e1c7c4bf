/*
 * Rejects rooms set to send the viewer's screen; it is called with the room and error from
 * RoomUseCase's doOnEvent. When sendViewerScreen is exactly true, it throws RcException with
 * ApiPinError, wrapping an IllegalArgumentException. It does nothing for a null room or a false or
 * null flag, and it ignores the error argument.
 */
package usecase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import app.error.RcErrorCode;
import app.error.RcException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ScreenShareModeCheck extends Lambda implements Function2 {
    public static final ScreenShareModeCheck INSTANCE = new ScreenShareModeCheck();

    ScreenShareModeCheck() {
        super(2);
    }

    public final void checkScreenShareAllowed(ResponseRoomInformation info, Throwable error) {
        try {
            if (info != null ? kotlin.jvm.internal.Intrinsics.areEqual(info.getSendViewerScreen(), true) : false) {
                throw new RcException(RcErrorCode.ApiPinError, new IllegalArgumentException("Only host screen share mode is available."));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ResponseRoomInformation info = (ResponseRoomInformation) p1;
        Throwable error = (Throwable) p2;
        this.checkScreenShareAllowed(info, error);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
