/*
 * Drives a GLSurfaceView frame by frame. onSurfaceCreated builds the render, pre-render and
 * updater groups and then fires the onReady callback. onSurfaceChanged records the viewport size
 * and flags the display as changed. onDrawFrame clears, advances the session and draws. The
 * ArFrameState in arScene is the shared state: session results such as the face, frame and light
 * estimate are written into it, and every updater and render then reads it. The last Frame is kept
 * in a field, so updaters still get a frame on passes that skip session.update().
 */
package app.ar.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;

import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArFrameState.FaceState;
import app.selvotix.model.ArFrameState.ProjectionState;

import app.render.BufferInitializer;
import app.render.CameraBackground;
import app.render.CameraRenderer;
import app.render.DepthImageUpdater;
import app.render.FpsCounter;
import app.render.MeshRenderer;
import app.render.PointCloudUpdater;
import app.render.SceneRenderer;
import app.render.ScenePassRenderer;
import app.render.TouchInputHandler;
import app.render.UvTransformUpdater;

import java.util.Collection;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ArRenderer implements GLSurfaceView.Renderer {
    private final ArSessionManager sessionManager;
    private final ViewSize viewSize;
    /**
     * These three groups are null until onSurfaceCreated runs. updateSession, drawScene and
     * onTouch all dereference them, so those calls need the surface to exist first.
     */
    private RenderSet renders;
    private PreRenderSet preRenders;
    private Updaters updater;
    private ArFrameState arScene;
    private Function0<Unit> onReady;
    /**
     * Holds the most recent result of session.update(). It is null until the first update and is
     * reused unchanged on passes that skip the update.
     */
    private Frame frame;

    public ArRenderer(ArSessionManager manager) {
        super();
        this.sessionManager = manager;
        arScene = new ArFrameState();
        viewSize = new ViewSize();
    }

    /**
     * Runs once per drawn frame on the GL thread. It pushes the scene config and display size to
     * the session and binds the camera texture. It then either sleeps or pulls a new frame, and
     * finally runs every updater and pre-render against arScene.
     */
    private final void updateSession() {
        try {
            this.sessionManager.applySceneConfig(this.arScene);
            // updateDisplayGeometry forwards the size only when the display was flagged as
            // changed, so calling it every frame does nothing on most frames.
            this.sessionManager.updateDisplayGeometry(this.viewSize.getWidth(), this.viewSize.getHeight());
            Session session = this.sessionManager.getSession();
            if (session != null) {
                // The background render's texture id is given to the session before
                // session.update(), so the update writes the camera image into that texture.
                session.setCameraTextureName(this.renders.getBackgroundRender().getTextureId());
                if (this.arScene.isReady()) {
                    // While the scene reports ready, no new frame is pulled. The pass sleeps 33
                    // ms, and the updaters below reuse the previous frame.
                    Thread.sleep(33L);
                } else {
                    // Only when face tracking is on, the first AugmentedFace is stored, or null if
                    // the session returns none.
                    if (this.arScene.getFaceState().isTracked()) {
                        FaceState faceState = this.arScene.getFaceState();
                        Collection faces = session.getAllTrackables(AugmentedFace.class);
                        faceState.setFace((AugmentedFace) CollectionsKt.firstOrNull(faces));
                    }

                    Frame frame = session.update();
                    // The background UVs are recomputed only when ARCore reports a geometry
                    // change, for example after updateDisplayGeometry passed a new rotation or
                    // size.
                    if (frame.hasDisplayGeometryChanged()) {
                        CameraBackground background = this.renders.getBackgroundRender();
                        background.transformUvs(frame);
                    }

                    this.frame = frame;
                    // Estimates are copied into the scene only when lighting is enabled. Color
                    // correction fills four floats, so toVector keeps all four. The main light
                    // direction, when present, goes through toVector too, and any array that is
                    // not four long gets 1 as its fourth component.
                    if (this.arScene.getLighting().isEnabled()) {
                        this.arScene.getLighting().setIntensity(frame.getLightEstimate().getPixelIntensity());
                        float[] colorCorrection = new float[4];
                        frame.getLightEstimate().getColorCorrection(colorCorrection, 0);
                        this.arScene.getLighting().setAmbientColor(VectorUtils.toVector(colorCorrection));
                        float[] mainLightDirection = frame.getLightEstimate().getEnvironmentalHdrMainLightDirection();
                        if (mainLightDirection != null) {
                            this.arScene.getLighting().setDiffuseColor(VectorUtils.toVector(mainLightDirection));
                        }
                    }
                }
            }

            ProjectionState projection = this.arScene.getProjection();
            // Orientation goes up by one on every call, including sleeping passes and passes with
            // no session.
            projection.setOrientation(projection.getOrientation() + 1);

            // The updaters run in this fixed order, each with the same frame and scene. this.frame
            // is still null if no update has happened yet.
            this.updater.getAnchorUpdater().updateFrame(this.frame, this.arScene);
            this.updater.getCameraUpdater().update(this.frame, this.arScene);
            this.updater.getPlaneUpdater().update(this.frame, this.arScene);
            this.updater.getSceneUpdater().update(this.frame, this.arScene);
            this.updater.getInputUpdater().update(this.frame, this.arScene);

            this.preRenders.getPlaneRender().update(this.arScene);
            this.preRenders.getPointRender().draw(this.arScene);
            this.preRenders.getLightRender().initBuffers(this.arScene);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws in passes. The background is drawn with depth writes off, so it never occludes later
     * geometry. The debug render follows with depth writes back on. A glClear separates it from
     * the overlay render, so reordering these calls changes what the overlay is drawn against.
     */
    private final void drawScene() {
        GLES20.glDepthMask(false);
        this.renders.getBackgroundRender().draw(this.arScene);
        GLES20.glDepthMask(true);
        this.renders.getDebugRender().draw(this.arScene);
        GLES20.glClear(256);
        this.renders.getOverlayRender().draw(this.arScene);
    }

    public final ArFrameState getArScene() {
        return this.arScene;
    }

    /**
     * Needs onSurfaceCreated to have run, because the input handler lives in updater.
     */
    public final void onTouch(MotionEvent event) {
        this.updater.getInputUpdater().onMotionEvent(event);
    }

    /**
     * The callback runs at the end of onSurfaceCreated, so it must be set before the surface is
     * created to fire for that surface.
     */
    public final void setOnReady(Function0<Unit> onReady) {
        this.onReady = onReady;
    }

    /**
     * A new scene takes effect in updateSession and drawScene on the next frame. Updaters keeps
     * the instance it was built with in onSurfaceCreated.
     */
    public final void setArScene(ArFrameState arScene) {
        this.arScene = arScene;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears first, then updates, then draws, so the renders see the scene state written
        // during this same frame.
        GLES20.glClear(16640);
        this.updateSession();
        this.drawScene();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored for updateDisplayGeometry and in the projection state. The display is
        // then flagged, so the next updateSession pushes the size to the session.
        GLES20.glViewport(0, 0, width, height);
        this.viewSize.setWidth(width);
        this.viewSize.setHeight(height);
        this.arScene.getProjection().setWidth(width);
        this.arScene.getProjection().setHeight(height);
        this.sessionManager.markDisplayChanged();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Sets GL state once per surface: two enabled capabilities, a blend function and a yellow
        // clear color.
        GLES20.glEnable(2929);
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        GLES20.glClearColor(1.0F, 1.0F, 0.0F, 1.0F);
        // The render objects are built here, on the GL thread with a current context, and built
        // again each time the surface is recreated.
        this.renders = new RenderSet();
        this.preRenders = new PreRenderSet();
        // Updaters receives the session as it is now, which is null if resume has not created one.
        this.updater = new Updaters(this.arScene, this.sessionManager.getSession());
        Function0<Unit> callback = this.onReady;
        if (callback != null) {
            callback.invoke();
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets the compiler accept the throw. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


    /**
     * Groups the five per-frame updaters. Only sceneUpdater gets the scene and session at
     * construction.
     */
    public static final class Updaters {
        private final CameraRenderer anchorUpdater;
        private final UvTransformUpdater planeUpdater;
        private final DepthImageUpdater sceneUpdater;
        private final PointCloudUpdater cameraUpdater;
        private final TouchInputHandler inputUpdater;

        public final DepthImageUpdater getSceneUpdater() {
            return this.sceneUpdater;
        }

        public final UvTransformUpdater getPlaneUpdater() {
            return this.planeUpdater;
        }

        public final TouchInputHandler getInputUpdater() {
            return this.inputUpdater;
        }

        public final PointCloudUpdater getCameraUpdater() {
            return this.cameraUpdater;
        }

        public final CameraRenderer getAnchorUpdater() {
            return this.anchorUpdater;
        }

        public Updaters(ArFrameState arScene, Session session) {
            this.anchorUpdater = new CameraRenderer();
            this.planeUpdater = new UvTransformUpdater();
            this.sceneUpdater = new DepthImageUpdater(arScene, session);
            this.cameraUpdater = new PointCloudUpdater();
            this.inputUpdater = new TouchInputHandler();
        }
    }

    /**
     * Holds the three objects that run at the end of updateSession, after the updaters.
     */
    public static final class PreRenderSet {
        private final BufferInitializer lightRender;
        private final FpsCounter planeRender;
        private final SceneRenderer pointRender;

        public final SceneRenderer getPointRender() {
            return this.pointRender;
        }

        public final BufferInitializer getLightRender() {
            return this.lightRender;
        }

        public final FpsCounter getPlaneRender() {
            return this.planeRender;
        }

        public PreRenderSet() {
            this.lightRender = new BufferInitializer();
            this.planeRender = new FpsCounter();
            this.pointRender = new SceneRenderer();
        }
    }

    /**
     * Holds the draw passes used by drawScene. The background's texture id is also bound to the
     * session in updateSession.
     */
    public static final class RenderSet {
        private final CameraBackground backgroundRender;
        private final MeshRenderer overlayRender;
        private final ScenePassRenderer debugRender;

        public final ScenePassRenderer getDebugRender() {
            return this.debugRender;
        }

        public final MeshRenderer getOverlayRender() {
            return this.overlayRender;
        }

        public final CameraBackground getBackgroundRender() {
            return this.backgroundRender;
        }

        public RenderSet() {
            this.backgroundRender = new CameraBackground();
            this.overlayRender = new MeshRenderer();
            this.debugRender = new ScenePassRenderer();
        }
    }

    /**
     * The last surface size from onSurfaceChanged. Both fields are 0 until it runs.
     */
    public static final class ViewSize {
        private int width;
        private int height;

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setWidth(int width) {
            this.width = width;
        }
    }
}
