/*
 * Captures the screen through MediaProjection into a VirtualDisplay that draws on a
 * SurfaceTextureHelper texture, whose frames go to the WebRTC CapturerObserver. Alongside, a
 * CaptureUtils pipeline fed from the virtual display pushes each Bitmap into a PublishSubject that
 * callers read through getScreenObservable. Call startCapture first, then changeScreenSize as
 * needed, and stopCapture last. Resizing and release run on the helper's handler thread.
 * stopCapture disposes the helper, which is final and never recreated here.
 */
package app.rtc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.adapters.CaptureUtils;
import logging.Logger2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import org.webrtc.CapturerObserver;
import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ScreenCapturer {
    /**
     * Both are null before startCapture and after release; recreateVirtualDisplay replaces
     * virtualDisplay.
     */
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private final MediaProjectionManager projectionManager;
    private final Intent projectionIntent;
    private final SurfaceTextureHelper surfaceTextureHelper;
    private final CapturerObserver observer;
    /**
     * The size most recently applied; starts at 0x0 and is read when the display is (re)created.
     */
    private Size captureSize;
    private final PublishSubject<Bitmap> screenSubject;
    private final Observable<Bitmap> screenObservable;
    /**
     * Holds at most one Bitmap pipeline at a time, because startRendering clears it before adding.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * Order matters: clearing the disposables ends the Bitmap pipeline and releases its Surface,
     * then frame delivery stops, the observer is told, and only after that are the display and
     * projection released.
     */
    private static final void releaseCapture(ScreenCapturer this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.disposables.clear();
        this$0.surfaceTextureHelper.stopListening();
        this$0.observer.onCapturerStopped();
        VirtualDisplay virtualDisplay = this$0.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        this$0.virtualDisplay = null;
        MediaProjection mediaProjection = this$0.mediaProjection;
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        this$0.mediaProjection = null;
    }

    public ScreenCapturer(CapturerObserver capturerObserver, EglBase.Context eglBaseContext, MediaProjectionManager mediaProjectionManager, Intent mediaProjectionIntent) {
        Intrinsics.checkNotNullParameter(capturerObserver, "capturerObserver");
        Intrinsics.checkNotNullParameter(eglBaseContext, "eglBaseContext");
        Intrinsics.checkNotNullParameter(mediaProjectionManager, "mediaProjectionManager");
        Intrinsics.checkNotNullParameter(mediaProjectionIntent, "mediaProjectionIntent");
        this.observer = capturerObserver;
        this.projectionManager = mediaProjectionManager;
        this.projectionIntent = mediaProjectionIntent;
        // The helper owns the "CaptureThread" handler thread, on which resizing and release run.
        this.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBaseContext);
        this.captureSize = new Size(0, 0);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        PublishSubject<Bitmap> create2 = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create<Bitmap>()");
        this.screenSubject = create2;
        // hide() exposes only the Observable side, so outside code cannot push Bitmaps.
        Observable<Bitmap> hide = this.screenSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "screenEmitter.hide()");
        this.screenObservable = hide;
    }

    /**
     * Does nothing but log when the size is unchanged or no display exists yet; otherwise it
     * blocks until the resize has run on the capture thread.
     */
    public final void changeScreenSize(Size size) {
        Intrinsics.checkNotNullParameter(size, "size");
        if (Intrinsics.areEqual(this.captureSize, size)) {
            Logger2.info("Screen size is already adjusted. " + size);
        } else if (this.virtualDisplay == null) {
            Logger2.warn("VirtualDisplay is not created yet.");
        } else {
            Logger2.debug("changeScreenSize with " + size);
            ThreadUtils.invokeAtFrontUninterruptibly(this.surfaceTextureHelper.getHandler(), () -> applyScreenSize(this, size));
        }
    }

    private static final void applyScreenSize(ScreenCapturer this$0, Size $size) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($size, "$size");
        // captureSize is updated first because recreateVirtualDisplay reads it to size the new
        // display.
        this$0.captureSize = $size;
        this$0.surfaceTextureHelper.setTextureSize($size.getWidth(), $size.getHeight());
        // Before API 31 the virtual display is recreated instead of resized
        if (Build.VERSION.SDK_INT < 31) {
            this$0.recreateVirtualDisplay();
            return;
        }
        // From API 31 on, the existing display is resized in place, and the Bitmap pipeline is
        // restarted at the new size.
        VirtualDisplay virtualDisplay = this$0.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.resize($size.getWidth(), $size.getHeight(), 400);
        }
        this$0.startRendering($size);
    }

    public final Observable<Bitmap> getScreenObservable() {
        return this.screenObservable;
    }

    /**
     * Stops frame delivery to the observer but leaves the display and the Bitmap pipeline running.
     */
    public final void stopFrameListening() {
        this.surfaceTextureHelper.stopListening();
    }

    /**
     * Unlike startFrameListening, this does not clear an existing listener first, so it pairs with
     * stopFrameListening.
     */
    public final void resumeFrameListening() {
        CapturerObserver observer = this.observer;
        this.surfaceTextureHelper.startListening(frame -> observer.onFrameCaptured(frame));
    }

    /**
     * The projection must be obtained before recreateVirtualDisplay, which skips creating a
     * display when mediaProjection is null.
     */
    public final void startCapture(Size size) {
        Intrinsics.checkNotNullParameter(size, "size");
        this.mediaProjection = this.projectionManager.getMediaProjection(-1, this.projectionIntent);
        this.captureSize = size;
        this.surfaceTextureHelper.setTextureSize(size.getWidth(), size.getHeight());
        recreateVirtualDisplay();
        // The observer is told capture started before frames begin to flow from
        // startFrameListening.
        this.observer.onCapturerStarted(true);
        startFrameListening();
    }

    private final void startFrameListening() {
        // Clearing any previous listener first lets startListening be called again without a
        // listener already set.
        this.surfaceTextureHelper.stopListening();
        CapturerObserver observer = this.observer;
        this.surfaceTextureHelper.startListening(frame -> observer.onFrameCaptured(frame));
    }

    /**
     * Releases the old display, creates one at captureSize, and restarts the Bitmap pipeline on
     * it.
     */
    private final void recreateVirtualDisplay() {
        VirtualDisplay virtualDisplay = this.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        VirtualDisplay virtualDisplay2 = null;
        MediaProjection mediaProjection = this.mediaProjection;
        if (mediaProjection != null) {
            // A new callback is registered each time, and before createVirtualDisplay, as newer
            // Android releases require.
            mediaProjection.registerCallback(new ProjectionCallback(), new Handler(Looper.getMainLooper()));
            virtualDisplay2 = mediaProjection.createVirtualDisplay("Capturing Display", this.captureSize.getWidth(), this.captureSize.getHeight(), 400, 3, null, null, null);
        }
        // If there is no projection, the display stays null and startRendering only clears the old
        // pipeline.
        this.virtualDisplay = virtualDisplay2;
        startRendering(this.captureSize);
    }

    private final void startRendering(Size size) {
        Surface surface = new Surface(this.surfaceTextureHelper.getSurfaceTexture());
        // Disposing the old pipeline runs its doFinally, which releases the Surface it was using.
        this.disposables.clear();
        VirtualDisplay virtualDisplay = this.virtualDisplay;
        if (virtualDisplay == null) {
            return;
        }
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = this.disposables;
        Observable observable = CaptureUtils.renderToSurface(CaptureUtils.createFrames(virtualDisplay, size.getWidth(), size.getHeight()), surface);
        Function1 frameForwarder = new FrameForwarder(this.screenSubject);
        // doFinally releases this Surface when the pipeline is disposed, completes or fails.
        compositeDisposable.add(observable.doOnNext(frame -> forwardFrame(frameForwarder, frame)).doFinally(() -> releaseSurface(surface)).subscribe());
    }

    private static final void forwardFrame(Function1 $tmp0, Object frame) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(frame);
    }

    private static final void releaseSurface(Surface $surface) {
        Intrinsics.checkNotNullParameter($surface, "$surface");
        $surface.release();
    }

    /**
     * Waits for releaseCapture to finish on the helper's thread, and only then disposes the helper
     * and that thread.
     */
    public final void stopCapture() {
        ThreadUtils.invokeAtFrontUninterruptibly(this.surfaceTextureHelper.getHandler(), () -> releaseCapture(this));
        this.surfaceTextureHelper.dispose();
    }
}
