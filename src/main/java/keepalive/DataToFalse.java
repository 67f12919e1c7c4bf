/*
 * Maps any stop message to false, whatever its content, so in the controller's merged state a stop
 * message switches keep-alive off.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DataToFalse extends Lambda<Boolean> implements Function1<PnsData<?>, Boolean> {
    public static final DataToFalse INSTANCE = new DataToFalse();

    DataToFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(PnsData<?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}
