package app.ar;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import io.reactivex.rxjava3.core.Observable;

/**
 * What the status screen asks of the running support session: stop sharing, pause/resume events
 * from the agent, the pause toggle, file transfer, and the transfer progress screen.
 */
public interface RemoteControlService {
    void stopSharing();

    boolean isPaused();

    Observable<PnsData<?>> subscribePause();

    Observable<PnsData<?>> subscribeResume();

    /** The status screen's pause button (its binding calls the view model's toggleMic). */
    void toggleMic();

    void toggleFileTransfer();

    void requestProgress(Context context);
}
