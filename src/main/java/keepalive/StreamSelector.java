/*
 * Maps a channel to the stream of messages it delivers for this client through subscribeMine; the
 * controller's switchMap calls it once for each distinct channel it receives.
 */
package keepalive;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.ObservableSource;

import pns.room.PnsRoomChannel;

final class StreamSelector extends Lambda<ObservableSource<? extends PnsData<?>>> implements Function1<PnsRoomChannel, ObservableSource<? extends PnsData<?>>> {
    public static final StreamSelector INSTANCE = new StreamSelector();

    StreamSelector() {
        super(1);
    }

    @Override
    public final ObservableSource<? extends PnsData<?>> invoke(PnsRoomChannel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.subscribeMine();
    }
}
