/*
 * Turns any throwable into an RcException that carries a code from RcErrorCode. wrap checks in a
 * fixed order: first a network-type failure while an HTTP proxy system property is set, then the
 * type table in toRcErrorCode, then an existing RcException, which is passed through, then runtime
 * exceptions, sorted by whether their message mentions "thread". Anything left over gets a null
 * code. create builds an exception from a raw numeric code, and permissionScreenCaptureError
 * returns a fixed one.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

public final class ErrorMapper {
    public static final ErrorMapper instance = new ErrorMapper();

    private ErrorMapper() {
    }

    /**
     * Returns null when no type matches, which lets wrap go on to its later checks.
     */
    private final RcErrorCode toRcErrorCode(Throwable throwable) {

        if (throwable instanceof HttpException) {
            return RcErrorCode.HttpException;
        }
        if (throwable instanceof UnknownHostException) {
            return RcErrorCode.UnknownHost;
        }
        if (throwable instanceof ConnectException) {
            return RcErrorCode.FailedToConnectToTarget;
        }
        if (throwable instanceof TimeoutException) {
            return RcErrorCode.TimeOut;
        }
        // Subclasses count too, so a NumberFormatException, being an IllegalArgumentException,
        // also maps to ApiPinError.
        if ((throwable instanceof UnknownServiceException) || (throwable instanceof IllegalArgumentException)) {
            return RcErrorCode.ApiPinError;
        }
        return null;

    }

    private final RcException wrapRuntime(RuntimeException runtimeException) {
        RcErrorCode rcErrorCode;
        String message = runtimeException.getMessage();
        boolean mentionsThread = false;
        // The match is case-sensitive. A message such as "called from wrong thread" gives
        // WrongThread, while "Thread" with a capital T or a null message gives Unknown.
        if (!(message == null || !kotlin.text.StringsKt.contains(message, (CharSequence) "thread", false))) {
            mentionsThread = true;
        }
        if (mentionsThread) {
            rcErrorCode = RcErrorCode.WrongThread;
        } else {
            rcErrorCode = RcErrorCode.Unknown;
        }
        return new RcException(rcErrorCode, (Throwable) runtimeException);
    }

    private final boolean isProxyConfigured() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // Either property alone is enough to count as a proxy; their values are not checked.
        if (proxyHost == null && proxyPort == null) {
            return false;
        }
        return true;
    }

    private final boolean isProxyError(Throwable throwable) {
        if (!isNetworkError(throwable) || !isProxyConfigured()) {
            return false;
        }
        return true;
    }

    private final boolean isNetworkError(Throwable throwable) {
        boolean networkError = false;
        Throwable cause = throwable.getCause();
        // The cause chain is checked first and recursively, so a RuntimeException that wraps an
        // UnknownHostException still counts as a network error.
        if (cause != null && instance.isNetworkError(cause)) {
            return true;
        }
        // UnknownHostException, ConnectException and SocketException are all IOException
        // subclasses. HttpException and TimeoutException are listed because they are not.
        if ((throwable instanceof HttpException) || (throwable instanceof IOException) || (throwable instanceof SocketException) || (throwable instanceof TimeoutException)) {
            networkError = true;
        }
        return networkError;
    }

    public final RcException create(int code, String message, Throwable throwable) {
        RcException rcException;
        RcErrorCode fromCode = RcErrorCode.companion.fromCode(code);
        if (fromCode != null) {
            // For a known code, the enum's code and message id are used with no cause, and the
            // given message and throwable are not used.
            rcException = new RcException(fromCode, null, 2, null);
        } else {
            // For an unknown code, the raw code is kept with no message resource. The throwable
            // becomes the cause and the message becomes the detail text, so resolveMessage shows
            // that message, or "Unknown Error" when it is null.
            rcException = new RcException((Integer) Integer.valueOf(code), (Integer) null, throwable);
            rcException.setDetailMessage(message);
        }
        return rcException;
    }

    public final RcException wrap(Throwable throwable) {
        Throwable t = throwable;
        Intrinsics.checkNotNullParameter(t, "t");
        // Because the proxy check comes before the type table, an UnknownHostException with
        // http.proxyHost set becomes ErrorAndFoundProxySettings (69006) rather than UnknownHost.
        if (isProxyError(t)) {
            return new RcException(RcErrorCode.ErrorAndFoundProxySettings, t);
        }
        RcErrorCode rcErrorCode = toRcErrorCode(t);

        if (rcErrorCode != null) {
            return new RcException(rcErrorCode, t);
        }
        // An existing RcException is returned unchanged unless the proxy rule above already
        // claimed it through a network-type cause.
        if (t instanceof RcException) {
            return (RcException) t;
        }
        if (t instanceof RuntimeException) {
            return wrapRuntime((RuntimeException) t);
        }
        // A checked exception that matches nothing has no code and no resource, so with no detail
        // message it displays as "[Unknown ErrorCode] Unknown Error".
        return new RcException((Integer) null, (Integer) null, t);
    }

    public final RcException permissionScreenCaptureError() {
        return new RcException(RcErrorCode.PermissionScreenCapture, null, 2, null);
    }
}
