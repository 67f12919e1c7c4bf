package app.rtc

import org.webrtc.SessionDescription

/**
 * Moves the payload types of one audio codec to the front of the SDP's "m=audio" line, so the
 * remote side picks that codec first. Descriptions without the codec come back unchanged.
 */
object SdpCodecPreference {

    fun preferCodec(sdp: SessionDescription, codec: AudioCodec): SessionDescription {
        val lines = sdp.description.split("\r\n").toMutableList()
        val mLineIndex = lines.indexOfFirst { it.startsWith("m=audio ") }
        if (mLineIndex == -1) return sdp
        val rtpmap = Regex("^a=rtpmap:(\\d+) " + Regex.escape(codec.name) + "(/\\d+)+\\r?$")
        val payloadTypes = lines.mapNotNull { rtpmap.find(it)?.groupValues?.get(1) }
        if (payloadTypes.isEmpty()) return sdp
        // "m=audio <port> <proto> <pt> <pt> ...": the first three fields stay in place.
        val parts = lines[mLineIndex].split(" ")
        if (parts.size <= 3) return sdp
        val header = parts.subList(0, 3)
        val others = parts.subList(3, parts.size).filter { it !in payloadTypes }
        lines[mLineIndex] = (header + payloadTypes + others).joinToString(" ")
        return SessionDescription(sdp.type, lines.joinToString("\r\n"))
    }
}
