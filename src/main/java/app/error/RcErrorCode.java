/*
 * Lists the app's error codes, each pairing a numeric code with a string resource id that
 * RcException uses to show a message. Companion.fromCode maps a raw code back to its constant by a
 * linear search in declaration order and returns null when nothing matches. ErrorMapper and
 * RcException read code and messageId through the getters, and several constants share one message
 * resource.
 */
package app.error;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RcErrorCode {
    PermissionScreenCapture(69002, R.string.permissions_message),
    UnknownHost(69003, R.string.error_on_network_please_try_again),
    HttpException(69004, R.string.error_on_network_please_try_again),
    TimeOut(69005, R.string.timed_out_please_try_again),
    ErrorAndFoundProxySettings(69006, R.string.failed_to_connect_pns_server_error),
    FailedToConnectToTarget(69007, R.string.error_on_network_please_try_again),
    TimeoutWelcome(69008, R.string.timeout_waiting_welcome_message),
    WrongThread(69090, R.string.operation_error),
    Unknown(69100, R.string.unknown_error),
    /**
     * ApiPinError2 and ApiPinError share the same message; of the two, only ApiPinError is
     * produced by ErrorMapper's type table.
     */
    ApiPinError2(40992, R.string.access_code_error_text),
    ApiPinError(47005, R.string.access_code_error_text),
    InvalidLicensePleaseUseVp(46005, R.string.access_code_wrong_license_error_text),
    InvalidLicensePleaseUsePc(46009, R.string.access_code_wrong_mobile_license_error_text);
    
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final int code;
    private final int messageId;

    private RcErrorCode(int code, int messageId) {
        this.code = code;
        this.messageId = messageId;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RcErrorCode fromCode(int code) {
            RcErrorCode rcErrorCode;
            // values() returns a new array on each call, so every lookup allocates one and scans
            // from the start. For example, 69100 matches Unknown on the ninth comparison, while an
            // unlisted code such as 500 checks all thirteen constants and returns null.
            RcErrorCode[] values = RcErrorCode.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    rcErrorCode = null;
                    break;
                }
                rcErrorCode = values[index];
                boolean matches = false;
                if (rcErrorCode.getCode() == code) {
                    matches = true;
                }
                if (matches) {
                    break;
                }
                index++;
            }

            if (rcErrorCode != null) {
                return rcErrorCode;

            }
            return null;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }
    }

}
