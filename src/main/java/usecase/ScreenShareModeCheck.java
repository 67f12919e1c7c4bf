package usecase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import errors.ErrorCode;
import errors.ErrorCodeException;

import gf.p_2;

import hf.q_2;

import te.z_2;

/**
 * Throws ErrorCodeException with ApiPinError when the room sends the viewer screen.
 */
final class ScreenShareModeCheck extends q_2 implements p_2 {
    public static final ScreenShareModeCheck INSTANCE = new ScreenShareModeCheck();

    ScreenShareModeCheck() {
        super(2);
    }

    public final void checkScreenShareAllowed(ResponseRoomInformation info, Throwable error) {
        try {
            // Null info never throws, and the error argument is not read at all.
            if (info != null ? hf.p_2.c(info.getSendViewerScreen(), true) : false) {
                throw new ErrorCodeException(ErrorCode.ApiPinError, new IllegalArgumentException("Only host screen share mode is available."));
            }
        } catch (Throwable thrown) {
            // Anything thrown, including the ErrorCodeException above, leaves this method as it
            // is.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ResponseRoomInformation info = (ResponseRoomInformation) p1;
        Throwable error = (Throwable) p2;
        this.checkScreenShareAllowed(info, error);
        return z_2.a;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
