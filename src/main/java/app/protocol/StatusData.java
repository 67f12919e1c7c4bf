/*
 * Holds a mutable snapshot of session status: frame size, mode flags, camera and flash switches,
 * reconnect flags and ar. The plain booleans are simply on or off. The four Boolean fields use
 * null to mean the feature is unsupported, and reset sets them from capability flags through
 * falseOrNull. These nullable values line up with TriState.fromBoolean, where null gives Disabled.
 * equals and hashCode cover every field, so an instance held in a set or used as a map key must
 * not be mutated while stored there.
 */
package app.protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatusData {
    private int ar;
    /**
     * Nullable like controlMode, flashOn and frontCameraOn: TRUE means on, FALSE means off, null
     * means unsupported.
     */
    private Boolean backCameraOn;
    private Boolean controlMode;
    private boolean drawingMode;
    private Boolean flashOn;
    private Boolean frontCameraOn;
    private int height;
    private boolean hostReconnect;
    private boolean laserPointerMode;
    private boolean paused;
    private boolean viewerReconnect;
    private boolean voiceChat;
    private boolean vpMode;
    private int width;

    /**
     * Stores every argument as given; width and height get no range check, and the four Boolean
     * flags may be null.
     */
    public StatusData(int width, int height, boolean paused, boolean drawingMode, Boolean controlMode, boolean voiceChat, boolean laserPointerMode, Boolean flashOn, Boolean frontCameraOn, Boolean backCameraOn, boolean vpMode, boolean viewerReconnect, boolean hostReconnect, int ar) {
        this.width = width;
        this.height = height;
        this.paused = paused;
        this.drawingMode = drawingMode;
        this.controlMode = controlMode;
        this.voiceChat = voiceChat;
        this.laserPointerMode = laserPointerMode;
        this.flashOn = flashOn;
        this.frontCameraOn = frontCameraOn;
        this.backCameraOn = backCameraOn;
        this.vpMode = vpMode;
        this.viewerReconnect = viewerReconnect;
        this.hostReconnect = hostReconnect;
        this.ar = ar;
    }

    // Bits of mask select default values for the first thirteen parameters; ar is always taken as given.
    public StatusData(int width, int height, boolean paused, boolean drawingMode, Boolean controlMode, boolean voiceChat, boolean laserPointerMode, Boolean flashOn, Boolean frontCameraOn, Boolean backCameraOn, boolean vpMode, boolean viewerReconnect, boolean hostReconnect, int ar, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2|4) replaces height with 0 and paused with false and keeps every other
        // argument, so values passed in masked positions are ignored.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? false : paused, (mask & 8) != 0 ? false : drawingMode, (mask & 16) != 0 ? null : controlMode, (mask & 32) != 0 ? false : voiceChat, (mask & 64) != 0 ? false : laserPointerMode, (mask & 128) != 0 ? null : flashOn, (mask & 256) != 0 ? null : frontCameraOn, (mask & 512) != 0 ? null : backCameraOn, (mask & 1024) != 0 ? false : vpMode, (mask & 2048) != 0 ? false : viewerReconnect, (mask & 4096) != 0 ? false : hostReconnect, ar);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusData)) {
            return false;
        }
        StatusData statusData = (StatusData) other;
        // Primitives are compared with != and the Boolean fields with Intrinsics.areEqual. Two
        // nulls count as equal, but null and FALSE do not, so an unsupported feature never equals
        // a supported one that is switched off.
        if (this.width != statusData.width || this.height != statusData.height || this.paused != statusData.paused || this.drawingMode != statusData.drawingMode || !Intrinsics.areEqual(this.controlMode, statusData.controlMode) || this.voiceChat != statusData.voiceChat || this.laserPointerMode != statusData.laserPointerMode || !Intrinsics.areEqual(this.flashOn, statusData.flashOn) || !Intrinsics.areEqual(this.frontCameraOn, statusData.frontCameraOn) || !Intrinsics.areEqual(this.backCameraOn, statusData.backCameraOn) || this.vpMode != statusData.vpMode || this.viewerReconnect != statusData.viewerReconnect || this.hostReconnect != statusData.hostReconnect || this.ar != statusData.ar) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in constructor order with multiplier 31. Primitive booleans add 1 or 0,
        // nullable Booleans add 0 for null or Boolean.hashCode otherwise, so equal objects hash
        // alike. Example: width 2 and height 3 give (2*31+3)*31 = 2015 before paused is added.
        // Overflow wraps, which does no harm for hashing.
        int result = ((this.width * 31) + this.height) * 31;
        result = (result + (this.paused ? 1 : 0)) * 31;
        result = (result + (this.drawingMode ? 1 : 0)) * 31;
        result = (result + (this.controlMode != null ? this.controlMode.hashCode() : 0)) * 31;
        result = (result + (this.voiceChat ? 1 : 0)) * 31;
        result = (result + (this.laserPointerMode ? 1 : 0)) * 31;
        result = (result + (this.flashOn != null ? this.flashOn.hashCode() : 0)) * 31;
        result = (result + (this.frontCameraOn != null ? this.frontCameraOn.hashCode() : 0)) * 31;
        result = (result + (this.backCameraOn != null ? this.backCameraOn.hashCode() : 0)) * 31;
        result = (result + (this.vpMode ? 1 : 0)) * 31;
        result = (result + (this.viewerReconnect ? 1 : 0)) * 31;
        result = (result + (this.hostReconnect ? 1 : 0)) * 31;
        // ar is added last without a further multiply, ending the chain.
        return result + this.ar;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order; unsupported flags print as null.
        return "StatusData(width=" + this.width + ", height=" + this.height + ", paused=" + this.paused + ", drawingMode=" + this.drawingMode + ", controlMode=" + this.controlMode + ", voiceChat=" + this.voiceChat + ", laserPointerMode=" + this.laserPointerMode + ", flashOn=" + this.flashOn + ", frontCameraOn=" + this.frontCameraOn + ", backCameraOn=" + this.backCameraOn + ", vpMode=" + this.vpMode + ", viewerReconnect=" + this.viewerReconnect + ", hostReconnect=" + this.hostReconnect + ", ar=" + this.ar + ')';
    }

    public final int getAr() {
        return this.ar;
    }

    /**
     * Returns null when the back camera is unsupported, so callers must not unbox it directly.
     */
    public final Boolean getBackCameraOn() {
        return this.backCameraOn;
    }

    public final Boolean getControlMode() {
        return this.controlMode;
    }

    public final boolean getDrawingMode() {
        return this.drawingMode;
    }

    public final Boolean getFlashOn() {
        return this.flashOn;
    }

    public final Boolean getFrontCameraOn() {
        return this.frontCameraOn;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean getHostReconnect() {
        return this.hostReconnect;
    }

    public final boolean getLaserPointerMode() {
        return this.laserPointerMode;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final boolean getViewerReconnect() {
        return this.viewerReconnect;
    }

    public final boolean getVoiceChat() {
        return this.voiceChat;
    }

    public final boolean getVpMode() {
        return this.vpMode;
    }

    public final int getWidth() {
        return this.width;
    }

    // A supported feature starts switched off (FALSE); an unsupported one is null.
    private final Boolean falseOrNull(boolean $this$falseOrNull) {
        return $this$falseOrNull ? Boolean.FALSE : null;
    }

    /**
     * Starts the status over for a new size and capability set. Every mode flag goes to false,
     * each supported feature to FALSE and each unsupported one to null. Example: reset(1280, 720,
     * true, false, true, true) leaves flashOn null and sets the other three Boolean fields to
     * FALSE. viewerReconnect, hostReconnect and ar are left unchanged.
     */
    public final void reset(int width, int height, boolean controlSupported, boolean flashSupported, boolean frontCameraSupported, boolean backCameraSupported) {
        this.width = width;
        this.height = height;
        this.paused = false;
        this.drawingMode = false;
        this.controlMode = falseOrNull(controlSupported);
        this.voiceChat = false;
        this.laserPointerMode = false;
        this.flashOn = falseOrNull(flashSupported);
        this.frontCameraOn = falseOrNull(frontCameraSupported);
        this.backCameraOn = falseOrNull(backCameraSupported);
        this.vpMode = false;
    }

    public final void setAr(int ar) {
        this.ar = ar;
    }

    /**
     * The nullable setters accept null, which marks the feature as unsupported again.
     */
    public final void setBackCameraOn(Boolean backCameraOn) {
        this.backCameraOn = backCameraOn;
    }

    public final void setControlMode(Boolean controlMode) {
        this.controlMode = controlMode;
    }

    public final void setDrawingMode(boolean drawingMode) {
        this.drawingMode = drawingMode;
    }

    public final void setFlashOn(Boolean flashOn) {
        this.flashOn = flashOn;
    }

    public final void setFrontCameraOn(Boolean frontCameraOn) {
        this.frontCameraOn = frontCameraOn;
    }

    public final void setHostReconnect(boolean hostReconnect) {
        this.hostReconnect = hostReconnect;
    }

    public final void setLaserPointerMode(boolean laserPointerMode) {
        this.laserPointerMode = laserPointerMode;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setViewerReconnect(boolean viewerReconnect) {
        this.viewerReconnect = viewerReconnect;
    }

    public final void setVoiceChat(boolean voiceChat) {
        this.voiceChat = voiceChat;
    }

    public final void setVpMode(boolean vpMode) {
        this.vpMode = vpMode;
    }
}
