/*
 * Callback for one frame: timestamp, dimensions, and a byte-array slice given by offset and size.
 */
package app.listener;

public interface FrameDataListener {
    void onFrame(long framePts, int width, int height, byte[] yBytes, int offset, int size);
}
