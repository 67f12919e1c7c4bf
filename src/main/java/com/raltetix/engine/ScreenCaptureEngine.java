/*
 * Contract for an engine that only reports whether screen capture works.
 */
package com.raltetix.engine;

public interface ScreenCaptureEngine {
    //작동여부 false/true
    boolean isScreenCaptureSupported();
}
