/*
 * Reports whether the device declares certain hardware features by passing fixed feature names to
 * PackageManager.hasSystemFeature. Nothing is cached, so each call asks PackageManager again.
 */
package app.adapters;

import android.content.Context;

public final class SystemFeatures {
    private final Context context;

    public SystemFeatures(Context context) {
        this.context = context;
    }

    public final boolean hasAudioOutput() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.audio.output");
    }

    /**
     * hasCamera and hasFrontCamera query different feature names, so a device can report one
     * without the other.
     */
    public final boolean hasCamera() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    public final boolean hasCameraFlash() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    public final boolean hasFrontCamera() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.camera.front");
    }

    public final boolean hasMicrophone() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.microphone");
    }
}
