package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

/**
 * Any stop message means inactive, whatever its content; used for the stop side.
 */
final class DataToFalse extends Lambda<Boolean> implements Function1<PnsData<?>, Boolean> {
    public static final DataToFalse INSTANCE = new DataToFalse();

    DataToFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(PnsData<?> it) {
        Intrinsics.h(it, "it");
        return Boolean.FALSE;
    }
}
