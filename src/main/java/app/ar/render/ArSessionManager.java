/*
 * Owns the ARCore Session lifecycle and display geometry for the renderer. start stores the
 * context and registers a display listener. resume closes any previous session and builds a new
 * one unless renderingMode is set. pause pauses the session, and stop closes it and unregisters
 * the listener. The displayChanged flag, set under the manager's lock, makes updateDisplayGeometry
 * push rotation and size once per change. applySceneConfig reconciles the depth and focus modes
 * with the scene state each frame.
 */
package app.ar.render;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;

import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Session;

import app.selvotix.model.ArFrameState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class ArSessionManager {
    private Session session;
    /**
     * Set on each resume from the new session. While it is false, depth changes in
     * applySceneConfig are skipped.
     */
    private boolean depthSupported;
    /**
     * Guarded by the manager's monitor. True means the next updateDisplayGeometry call pushes
     * geometry to the session.
     */
    private boolean displayChanged;
    public Context applicationContext;
    /**
     * When true, resume leaves session null, so every method that checks for a session does
     * nothing.
     */
    private final boolean renderingMode;
    private final DisplayManager.DisplayListener displayListener;

    public ArSessionManager(boolean renderingMode) {
        super();
        this.renderingMode = renderingMode;
        this.displayListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
                ArSessionManager manager = ArSessionManager.this;
                // The lock is on the manager, shared with updateDisplayGeometry.
                synchronized(manager) {
                    manager.markDisplayChanged();
                }
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }
        };
    }

    /**
     * Applied in resume only on the branch that requests features.
     */
    private final Config createConfig() {
        Config config = new Config(this.session);
        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
        config.setAugmentedFaceMode(Config.AugmentedFaceMode.MESH3D);
        config.setFocusMode(Config.FocusMode.AUTO);
        return config;
    }

    /**
     * Takes the first config that matches a 30 fps target. CollectionsKt.first throws
     * NoSuchElementException on an empty list, and resume rethrows it.
     */
    private final void applyCameraConfig(Session session) {
        CameraConfigFilter cameraConfigFilter = new CameraConfigFilter(this.session);
        cameraConfigFilter.setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_30));
        List<CameraConfig> cameraConfigList = session.getSupportedCameraConfigs(cameraConfigFilter);
        session.setCameraConfig(CollectionsKt.first(cameraConfigList));
    }

    // Reconfigures depth and focus modes only where the session disagrees with the scene state.
    public final Unit applySceneConfig(ArFrameState arScene) {
        Session it = this.session;
        if (it != null) {
            // The XOR is true when the session's depth mode and the requested state disagree. For
            // example, a session in AUTOMATIC with depth disabled gives true ^ false = true, so
            // the session is reconfigured to DISABLED. When they match, or depth is unsupported,
            // the session is left alone.
            if ((it.getConfig().getDepthMode() == Config.DepthMode.AUTOMATIC) ^ arScene.getDepthState().isEnabled() && this.depthSupported) {
                it.configure(it.getConfig().setDepthMode(arScene.getDepthState().isEnabled() ? Config.DepthMode.AUTOMATIC : Config.DepthMode.DISABLED));
            }

            // The same comparison for focus: mirrored maps to AUTO and not mirrored maps to FIXED.
            if ((it.getConfig().getFocusMode() == Config.FocusMode.AUTO) ^ arScene.getProjection().isMirrored()) {
                it.configure(it.getConfig().setFocusMode(arScene.getProjection().isMirrored() ? Config.FocusMode.AUTO : Config.FocusMode.FIXED));
            }

            return Unit.INSTANCE;
        } else {
            // Returns null when no session exists, and Unit after a check was made.
            return null;
        }
    }

    public final Context getContext() {
        return this.applicationContext;
    }

    public final void start(Context applicationContext) {
        Log.d("selvotix", "session create");
        this.setContext(applicationContext);
        // A null handler makes the listener run on the calling thread's looper. start must run
        // before stop or a geometry update, because both read the stored context.
        applicationContext.getSystemService(DisplayManager.class).registerDisplayListener(this.displayListener, null);
    }

    /**
     * Clears the field after closing, so later calls see no session.
     */
    public final void stop() {
        Log.d("selvotix", "session destroy");
        this.getContext().getSystemService(DisplayManager.class).unregisterDisplayListener(this.displayListener);
        Session current = this.session;
        if (current != null) {
            current.close();
        }

        this.session = null;
    }

    public final Session getSession() {
        return this.session;
    }

    /**
     * Synchronized so that a flag set from the listener's thread is seen by updateDisplayGeometry
     * on the GL thread.
     */
    public final synchronized void markDisplayChanged() {
        this.displayChanged = true;
    }

    public final Unit pause() {
        Session it = this.session;
        Unit result;
        if (it != null) {
            it.pause();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        Log.d("selvotix", "session pause");
        return result;
    }

    @SuppressWarnings("unchecked")
    public final void resume(Set<? extends Session.Feature> features) {
        Log.d("selvotix", "session resume " + (this.renderingMode ? "- rendering mode" : ""));
        Session current = this.session;
        if (current != null) {
            current.close();
        }

        this.session = null;
        if (!this.renderingMode) {
            try {
                // With no features, createConfig is not applied and the session keeps the
                // configuration the constructor gives it.
                if (features.isEmpty()) {
                    this.session = new Session(this.getContext());
                } else {
                    // The unchecked cast narrows the wildcard set to the type the Session
                    // constructor takes.
                    this.session = new Session(this.getContext(), (Set<Session.Feature>) features);
                    this.session.configure(this.createConfig());
                }

                Session created = this.session;
                if (created != null) {
                    this.depthSupported = created.isDepthModeSupported(Config.DepthMode.AUTOMATIC);
                }

                created = this.session;
                if (created != null) {
                    this.applyCameraConfig(created);
                }

                created = this.session;
                if (created != null) {
                    created.resume();
                }
            } catch (UnsupportedOperationException e) {
                Log.e("selvotix", "install fail");
            } catch (Exception e) {
                throw sneakyThrow(e);
            }

        }
    }

    public final void setContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Acts once per change. With a session and the flag set, it passes the first display's
     * rotation and the given size, then clears the flag. Otherwise it returns null. For example,
     * after onSurfaceChanged(1080, 2340) the next frame passes 1080 by 2340 once, and later frames
     * return null until another change.
     */
    public final synchronized Unit updateDisplayGeometry(int width, int height) {
        Session current = this.session;
        if (current != null) {
            Session it = this.displayChanged ? current : null;
            if (it != null) {
                Display display = this.getContext().getSystemService(DisplayManager.class).getDisplays()[0];
                if (display != null) {
                    it.setDisplayGeometry(display.getRotation(), width, height);
                }

                // The flag is cleared even when the display lookup gave null.
                this.displayChanged = false;
                return Unit.INSTANCE;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
