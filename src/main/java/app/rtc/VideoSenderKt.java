/*
 * Finds the RtpSender of a PeerConnection that currently carries a video track.
 */
package app.rtc;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpSender;

public final class VideoSenderKt {
    /**
     * Returns null when no sender has a video track.
     */
    public static final RtpSender getVideoSender(PeerConnection $this$videoSender) {
        return findVideoSender($this$videoSender);
    }

    private static final RtpSender findVideoSender(PeerConnection $this$findVideoSender) {
        List<RtpSender> senders = $this$findVideoSender.getSenders();
        Intrinsics.checkNotNullExpressionValue(senders, "senders");
        ArrayList<RtpSender> sendersWithTrack = new ArrayList<>();
        // First pass keeps only senders with a track, dropping those whose track is null.
        for (RtpSender sender : senders) {
            if (sender.track() != null) {
                sendersWithTrack.add(sender);
            }
        }
        // Returns the first sender, in getSenders order, whose track kind equals "video"; the
        // track is read again, so a null here is still handled.
        for (RtpSender sender : sendersWithTrack) {
            MediaStreamTrack track = sender.track();
            String kind = track == null ? null : track.kind();
            if (Intrinsics.areEqual(kind, "video")) {
                return sender;
            }
        }
        return null;
    }
}
