/*
 * Declares the video codec options as enum constants, including NONE, plus an empty companion
 * holder.
 */
package app.rtc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoCodec {
    NONE,
    VP8,
    VP9,
    H264,
    H265,
    AVI;

    public static final VideoCodec.Companion companion = new VideoCodec.Companion((DefaultConstructorMarker) null);

    private VideoCodec() {
    }

    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
