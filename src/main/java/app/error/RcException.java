/*
 * An exception carrying an optional numeric error code, an optional string resource id, an
 * optional cause and a settable detail message. getMessage returns only the detail message, so
 * resolveMessage prefers it and otherwise loads the resource text, putting the configured base URL
 * from SettingsPreferences in place of "${base_url}". toDisplayString joins the code string and
 * the resolved message as "[code] message".
 */
package app.error;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class RcException extends Exception {
    /**
     * Mutable and null until setDetailMessage is called; getMessage reports only this field.
     */
    private String detailMessage;
    private final Integer errorCode;
    private final Integer messageResId;
    /**
     * Kept in its own field, and getCause is overridden to return it.
     */
    private final Throwable cause;

    public RcException(Integer errorCode, Integer messageResId, Throwable cause) {
        this.errorCode = errorCode;
        this.messageResId = messageResId;
        this.cause = cause;
    }

    public final String getCauseMessage() {
        String message;
        Throwable throwable = getCause();
        if (!(throwable == null || (message = throwable.getMessage()) == null)) {
            return message;
        }
        return "Unknown Cause";
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public final String toDisplayString(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: code 69005 with no detail message gives "[69005] " followed by the text of its
        // timed-out resource.
        return "[" + getErrorCodeString() + "] " + resolveMessage(context);
    }

    public final String getErrorCodeString() {
        String codeString;
        Integer code = this.errorCode;
        // A null code gives the fallback text "Unknown ErrorCode" in place of a number.
        if (!(code == null || (codeString = code.toString()) == null)) {
            return codeString;
        }
        return "Unknown ErrorCode";
    }

    @Override
    public String getMessage() {
        return this.detailMessage;
    }

    public final String resolveMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String message = getMessage();
        if (message == null) {
            Integer resId = this.messageResId;
            String resolved = null;
            if (resId != null) {
                resId.intValue();
                String string = context.getString(this.messageResId.intValue());
                if (string != null) {
                    // Every exact occurrence of "${base_url}" is replaced. A new
                    // SettingsPreferences is built on each call.
                    resolved = StringsKt.replace(string, "${base_url}", new SettingsPreferences(context).getBaseUrl(), false);
                }
            }
            message = resolved != null ? resolved : "Unknown Error";
        }
        return message;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public RcException(String message) {
        // Uses the Unknown code 69100 and its message id. Because the given text is stored as the
        // detail message, resolveMessage returns it directly and never loads the resource.
        this((Integer) (RcErrorCode.Unknown.getCode()), (Integer) (RcErrorCode.Unknown.getMessageId()), (Throwable) null);
        Intrinsics.checkNotNullParameter(message, "message");
        setDetailMessage(message);
    }

    public RcException(RcErrorCode rcErrorCode, Throwable cause) {
        this(Integer.valueOf(rcErrorCode.getCode()), Integer.valueOf(rcErrorCode.getMessageId()), cause);
        Intrinsics.checkNotNullParameter(rcErrorCode, "rcErrorCode");
    }

    public /* synthetic */ RcException(RcErrorCode rcErrorCode, Throwable cause, int mask, DefaultConstructorMarker defaultMarker) {
        // When bit 2 of mask is set, the cause is forced to null whatever is passed, so calls of
        // the form (code, null, 2, null) produce an exception with a code and no cause.
        this(rcErrorCode, (mask & 2) != 0 ? null : cause);
    }
}
