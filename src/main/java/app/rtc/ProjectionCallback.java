/*
 * Logs a warning when the screen media projection it is registered on reports that it stopped.
 */
package app.rtc;

import android.media.projection.MediaProjection;

import logging.Logger2;

public final class ProjectionCallback extends MediaProjection.Callback {
    ProjectionCallback() {
    }

    @Override // android.media.projection.MediaProjection.Callback
    public void onStop() {
        Logger2.warn("MediaProjection Stopped!!");
    }
}
