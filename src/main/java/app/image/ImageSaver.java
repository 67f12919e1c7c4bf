/*
 * Copies the bytes of an image's first plane into a file on whatever thread runs it, then releases
 * the image. The remaining buffer is written as-is with no conversion, and write or close failures
 * are logged instead of thrown. The image is closed on both the success and the failure path.
 */
package app.image;

import logging.Logger2;

import android.media.Image;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageSaver implements Runnable {
    private final Image image;
    private final File file;

    public ImageSaver(Image image, File file) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(file, "file");
        this.image = image;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only plane 0 is read; remaining() sizes the array so exactly the unread bytes from the
        // buffer's position are copied.
        ByteBuffer buffer = this.image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(this.file);
            fileOutputStream.write(bytes);
        } catch (IOException e) {
            Logger2.error(e.toString());
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    Logger2.error(closeException.toString());
                }
            }
            return;
        } finally {
            // Runs before either exit, so the image is released whether or not the write
            // succeeded.
            this.image.close();
        }
        // Reached only after a successful write, so the stream is non-null here.
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
    }
}
