/*
 * Turns a screen point into a world position for the current AR frame. hitTest first tries
 * hitTestDepth. When useDepth is set and a depth sample exists, that method goes along the camera
 * ray from Ray.fromScreenPoint to the sampled depth, less half of
 * ZeroVectorHolder.getOrigin().getDepth(). Otherwise hitTest takes the point at the caller's fixed
 * distance along the same ray.
 */
package app.ar2;

import android.graphics.PointF;

import app.selvotix.model.ArFrameState;
import app.render.ZeroVectorHolder;

import kotlin.jvm.internal.Intrinsics;

import matrix.Vector3;

public final class HitTester {

  public static final HitTester INSTANCE = new HitTester();

  private HitTester() {
  }

  public final Vector3 hitTest(ArFrameState arScene,
      PointF screenPoint,
      float distance,
      boolean useDepth) {
    Intrinsics.checkNotNullParameter(arScene, "arScene");
    Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");
    Vector3 hitTestDepth;
    if (!((hitTestDepth = hitTestDepth(arScene, screenPoint, useDepth)) != null)) {
      hitTestDepth = Ray.Companion.fromScreenPoint(arScene,
          screenPoint).pointAt(distance);
    }
    return hitTestDepth;
  }

  public final Vector3 hitTestDepth(ArFrameState arScene,
      PointF screenPoint,
      boolean useDepth) {
    Vector3 pointAt = null;
    Intrinsics.checkNotNullParameter(arScene, "arScene");
    Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");

    // The expression is null exactly when useDepth is false, so the depth lookup is skipped.
    if ((useDepth ? this : null) == null) {
      return null;
    }
    Float sampleDepth;
    if ((sampleDepth = DepthImageKt.sampleDepth(arScene, screenPoint.x, screenPoint.y)) == null) {
      return null;
    }
    float floatValue = sampleDepth.floatValue();
    Ray fromScreenPoint = Ray.Companion.fromScreenPoint(arScene,
        screenPoint);
    // Example: a sample of 2.0 with an origin depth of 0.4 gives the point 1.8 along the ray.
    pointAt = fromScreenPoint.pointAt(
        floatValue - (ZeroVectorHolder.getOrigin().getDepth() / 2));
    if (pointAt != null) {
      return pointAt;
    }
    return null;
  }
}
