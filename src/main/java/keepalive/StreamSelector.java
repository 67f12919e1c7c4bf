package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import gf.Function1;

import hf.Intrinsics;
import hf.Lambda;

import od.ObservableSource;

import pns.room.PnsRoomChannel;

/**
 * Picks the channel's own-message stream; it is picked again whenever a different channel arrives.
 */
final class StreamSelector extends Lambda<ObservableSource<? extends PnsData<?>>> implements Function1<PnsRoomChannel, ObservableSource<? extends PnsData<?>>> {
    public static final StreamSelector INSTANCE = new StreamSelector();

    StreamSelector() {
        super(1);
    }

    @Override
    public final ObservableSource<? extends PnsData<?>> invoke(PnsRoomChannel it) {
        Intrinsics.h(it, "it");
        return it.subscribeMine();
    }
}
