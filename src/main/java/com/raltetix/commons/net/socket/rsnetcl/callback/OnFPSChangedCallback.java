package com.raltetix.commons.net.socket.rsnetcl.callback;

/**
 * Told the frame rate that the relay's quality level allows.
 */
public interface OnFPSChangedCallback {
    void onChanged(int fps);
}
