/*
 * Callback interface with two parameterless notifications, onStart and onEnd.
 */
package app.drawing;

public interface ShapeListener {
    void onStart();
    void onEnd();
}
