/*
 * Reads a depth value at a screen point from the frame's depth image, returning null when there is
 * no image or no first plane. The point is divided by the projection's width and height, clamped
 * between a small positive minimum and 1, and swapped and flipped in portrait. It is then turned
 * into a byte offset using the plane's pixel and row strides, and the 16-bit value read there is
 * scaled.
 */
package app.ar2;

import android.media.Image;

import app.selvotix.model.ArFrameState;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteOrder;

import kotlin.collections.ArraysKt;

public final class DepthImageKt {
  public static final Float sampleDepth(ArFrameState arFrameState,
      float x,
      float y) {
    Image image;
    Intrinsics.checkNotNullParameter(arFrameState, "<this>");
    if ((image = arFrameState.getDepthState().getImage()) == null) {
      return null;
    }
    Image.Plane[] planes = image.getPlanes();
    Intrinsics.checkNotNullExpressionValue(planes, "image.planes");
    Image.Plane plane;
    if ((plane = ArraysKt.firstOrNull(planes)) == null) {
      return null;
    }
    float x1, y1;
    // Only a strictly wider projection takes the landscape branch, so a square projection is
    // handled as portrait.
    if (arFrameState.getProjection().getWidth() > arFrameState.getProjection().getHeight()) {
      x1 = Math.max(Math.min(x / arFrameState.getProjection().getWidth(), 1f), 0.000001f);
      y1 = Math.max(Math.min(y / arFrameState.getProjection().getHeight(), 1f), 0.000001f);
    } else {
      // portrait: the depth image is rotated relative to the screen
      x1 = Math.max(Math.min(y / arFrameState.getProjection().getHeight(), 1f), 0.000001f);
      y1 = 1 - Math.max(Math.min(x / arFrameState.getProjection().getWidth(), 1f), 0.000001f);
    }
    // Example: x1 = 0.5 on a 160-pixel-wide image gives column 80, and x1 = 1 is capped at column
    // 159; the stride then turns the column into a byte offset.
    int i = Math.min((int) (x1 * image.getWidth()), image.getWidth() - 1) * plane.getPixelStride();
    int i2 = Math.min((int) (y1 * image.getHeight()), image.getHeight() - 1) * plane.getRowStride();
    Short sh = Short.valueOf(plane.getBuffer().order(ByteOrder.nativeOrder())
        .getShort(i + i2));
    // 16-bit depth sample scaled by 0.001
    return Float.valueOf(sh * 0.001f);
  }
}
