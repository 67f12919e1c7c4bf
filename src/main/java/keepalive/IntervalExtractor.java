/*
 * Reads the interval from a parsed keep-alive message and widens it to Long; IntervalSwitch later
 * uses it as a period in milliseconds, so 2500 means one send every 2.5 s.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.MessageDataKeepAlive;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IntervalExtractor extends Lambda<Long> implements Function1<MessageDataKeepAlive, Long> {
    public static final IntervalExtractor INSTANCE = new IntervalExtractor();

    IntervalExtractor() {
        super(1);
    }

    @Override
    public final Long invoke(MessageDataKeepAlive it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (long) it.getKeepAliveInfo().getInterval();
    }
}
