/*
 * Signals ArViewModel pushes to the screen when drawing mode or the camera changes.
 */
package app.arcamera;

public enum  ArEvent {
    DrawStart,
    DrawStop,
    CameraStart,
    CameraPause
}
