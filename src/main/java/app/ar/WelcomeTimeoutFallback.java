/*
 * Error handler for PnsSession's welcome wait: it replaces a TimeoutException with an RcException
 * carrying RcErrorCode.TimeoutWelcome and re-emits every other error as it is. The shared INSTANCE
 * is the function passed to onErrorResumeNext.
 */
package app.ar;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataJoinWelcome;
import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import app.error.RcErrorCode;
import app.error.RcException;

final class WelcomeTimeoutFallback extends Lambda<MaybeSource<? extends PnsData<MessageDataJoinWelcome>>> implements Function1<Throwable, MaybeSource<? extends PnsData<MessageDataJoinWelcome>>> {
    public static final WelcomeTimeoutFallback INSTANCE = new WelcomeTimeoutFallback();

    WelcomeTimeoutFallback() {
        super(1);
    }

    // A timeout while waiting for the welcome is reported as a TimeoutWelcome error.
    @Override
    public final MaybeSource<? extends PnsData<MessageDataJoinWelcome>> invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        // The returned Maybe always errors and never succeeds or completes empty, so this only
        // changes which error the welcome Completable reports.
        return Maybe.error(th instanceof TimeoutException ? new RcException(RcErrorCode.TimeoutWelcome, null, 2, null) : th);
    }
}
