package app.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;

import io.reactivex.rxjava3.core.Observable;

/**
 * Screen-capture frame pipeline used by app.rtc.ScreenCapturer: a VirtualDisplay renders into an
 * ImageReader whose images become Bitmaps, and each Bitmap can be drawn onto another Surface.
 */
public final class CaptureUtils {
    private CaptureUtils() {
    }

    public static Observable<Bitmap> createFrames(VirtualDisplay virtualDisplay, int width, int height) {
        return createFrames(virtualDisplay, width, height, 2);
    }

    /**
     * Points the display at a new ImageReader of the given size and emits every image as a Bitmap.
     * Disposing detaches the reader from the display and closes it.
     */
    public static Observable<Bitmap> createFrames(VirtualDisplay virtualDisplay, int width, int height, int maxImages) {
        return Observable.create(emitter -> {
            HandlerThread thread = new HandlerThread("ImageReader");
            thread.start();
            ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, maxImages);
            reader.setOnImageAvailableListener(r -> {
                Image image = r.acquireLatestImage();
                if (image == null) {
                    return;
                }
                Bitmap bitmap;
                try {
                    bitmap = toBitmap(image, width, height);
                } finally {
                    image.close();
                }
                emitter.onNext(bitmap);
            }, new Handler(thread.getLooper()));
            virtualDisplay.setSurface(reader.getSurface());
            emitter.setCancellable(() -> {
                virtualDisplay.setSurface(null);
                reader.close();
                thread.quitSafely();
            });
        });
    }

    private static Bitmap toBitmap(Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int pixelStride = plane.getPixelStride();
        int rowPadding = plane.getRowStride() - pixelStride * width;
        Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        if (rowPadding == 0) {
            return padded;
        }
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
        padded.recycle();
        return bitmap;
    }

    public static Observable<Bitmap> renderToSurface(Observable<Bitmap> frames, Surface surface) {
        return renderToSurface(frames, surface, 0.0f, 0.0f);
    }

    /**
     * Draws each frame onto the surface at (left, top) and passes the frame on.
     */
    public static Observable<Bitmap> renderToSurface(Observable<Bitmap> frames, Surface surface, float left, float top) {
        return frames.doOnNext(bitmap -> {
            if (!surface.isValid()) {
                return;
            }
            Canvas canvas = surface.lockCanvas(null);
            try {
                canvas.drawBitmap(bitmap, left, top, null);
            } finally {
                surface.unlockCanvasAndPost(canvas);
            }
        });
    }
}
