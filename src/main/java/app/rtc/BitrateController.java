/*
 * Rewrites a WebRTC session description so that one named codec carries a bitrate setting, and
 * caps the send bitrate of an RtpSender's encodings. The SDP text is split on CRLF, trailing empty
 * lines are dropped, and the first a=rtpmap line for the codec gives the payload type. The first
 * matching a=fmtp line for that payload type gets the bitrate appended. If there is none, a new
 * fmtp line is inserted right after the rtpmap line while the text is rebuilt. The class keeps no
 * state and is reached through its single INSTANCE.
 */
package app.rtc;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SessionDescription;

public final class BitrateController {

    public static final BitrateController INSTANCE = new BitrateController();

    private BitrateController() {
    }

    /**
     * Returns a new SessionDescription of the same type, or the very same object when no rtpmap
     * line matches the codec. The codec string is placed into the regex as it is given.
     */
    public final SessionDescription applyBitrateToSdp(String codec, boolean noCompressionLimit, SessionDescription sdpDescription, int bitrateKb) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        Intrinsics.checkNotNullParameter(sdpDescription, "sdpDescription");
        String sdpString = sdpDescription.description;
        Intrinsics.checkNotNullExpressionValue(sdpString, "sdpDescription.description");
        String lineBreak = "\r\n";
        List<String> splitLines = new Regex("\r\n").split(sdpString, 0);
        // Drop trailing empty lines
        Collection<String> trimmedLines = null;
        if (!splitLines.isEmpty()) {
            ListIterator<String> iterator = splitLines.listIterator(splitLines.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // nextIndex() after previous() is the index of the last non-empty line, so +1
                    // is a count; for ["v=0", "a=x", ""] it is 1 + 1 = 2, which drops the final
                    // empty entry.
                    trimmedLines = CollectionsKt.take(splitLines, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        // When every line is empty, nothing is taken, so the array is empty and the method later
        // returns the original description.
        if (trimmedLines == null) {
            trimmedLines = CollectionsKt.emptyList();
        }
        String[] lines = trimmedLines.toArray(new String[0]);
        int rtpmapLineIndex = -1;
        // For "a=rtpmap:111 opus/48000/2" with codec "opus", group 1 is "111"; the scan stops at
        // the first match.
        Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
        int i = 0;
        int length = lines.length;
        while (true) {
            if (i >= length) {
                break;
            }
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                rtpmapLineIndex = i;
                break;
            }
            i++;
        }
        if (rtpmapLineIndex == -1) {
            return sdpDescription;
        }
        // The earlier matcher lives inside the loop, so the line is matched again to read group 1
        // here.
        Matcher codecMatcher2 = codecPattern.matcher(lines[rtpmapLineIndex]);
        codecMatcher2.matches();
        String payloadType = codecMatcher2.group(1);
        // This matches only an fmtp line whose first parameter is key=digits, e.g. "a=fmtp:111
        // minptime=10;useinbandfec=1".
        Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + payloadType + " \\w+=\\d+.*[\r]?$");
        boolean fmtpLineExist = false;
        int i2 = 0;
        int length2 = lines.length;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            if (fmtpPattern.matcher(lines[i2]).matches()) {
                fmtpLineExist = true;
                // With bitrateKb 64, the line gets "; x-google-start-bitrate=64", or ";
                // maxaveragebitrate=64000" when noCompressionLimit is false; only the first
                // matching line is changed.
                if (noCompressionLimit) {
                    lines[i2] = lines[i2] + "; " + "x-google-start-bitrate" + '=' + bitrateKb;
                } else {
                    lines[i2] = lines[i2] + "; " + "maxaveragebitrate" + '=' + (bitrateKb * 1000);
                }
                break;
            } else {
                i2++;
            }
        }
        // Each line, including the last, is followed by CRLF, so the rebuilt text always ends with
        // a line break.
        StringBuilder newSdpDescription = new StringBuilder();
        int i3 = 0;
        for (int length3 = lines.length; i3 < length3; i3++) {
            newSdpDescription.append(lines[i3]);
            newSdpDescription.append(lineBreak);
            // No fmtp line for the codec yet: add one right after its rtpmap line
            if (!fmtpLineExist && i3 == rtpmapLineIndex) {
                String bitrateSet = noCompressionLimit ? "a=fmtp:" + payloadType + ' ' + "x-google-start-bitrate" + '=' + bitrateKb : "a=fmtp:" + payloadType + ' ' + "maxaveragebitrate" + '=' + (bitrateKb * 1000);
                newSdpDescription.append(bitrateSet);
                newSdpDescription.append(lineBreak);
            }
        }
        return new SessionDescription(sdpDescription.type, newSdpDescription.toString());
    }

    /**
     * Sets the cap on every encoding of the sender, converting kbps to bps (500 becomes 500000);
     * passing null clears the cap.
     */
    public final void setMaxBitrate(RtpSender rtpSender, Integer maxBitrateKbps) {
        Intrinsics.checkNotNullParameter(rtpSender, "rtpSender");
        RtpParameters parameters = rtpSender.getParameters();
        // With no encodings, the method returns without calling setParameters.
        if (parameters.encodings.size() == 0) {
            return;
        }
        Iterator<RtpParameters.Encoding> iterator = parameters.encodings.iterator();
        while (iterator.hasNext()) {
            RtpParameters.Encoding encoding = iterator.next();
            encoding.maxBitrateBps = maxBitrateKbps == null ? null : Integer.valueOf(maxBitrateKbps.intValue() * 1000);
        }
        // The changed encodings only take effect once the parameters object is written back here.
        rtpSender.setParameters(parameters);
    }
}
