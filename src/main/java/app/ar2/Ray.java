/*
 * Represents a ray as a start position and a direction stored as normal, and builds one from a
 * screen pixel. fromScreenPoint maps the pixel to NDC at depths -1 and 1, transforms both points
 * by the inverse of the frame's view-projection, and normalizes their difference to get the
 * direction. The start is the near point moved back along that direction by the near-clip
 * distance. pointAt gives position plus direction times distance, and equals and hashCode use both
 * vectors.
 */
package app.ar2;

import android.graphics.PointF;

import app.selvotix.model.ArFrameState;

import geometry.rotation.NdcMapper;

import kotlin.jvm.internal.Intrinsics;

import matrix.Matrix44;
import matrix.Vector3;

public final class Ray {
  public static final Companion Companion = new Companion();
  private final Vector3 position;
  private final Vector3 normal;

  public static final class Companion {
    private Companion() {
    }

    public final Ray fromScreenPoint(ArFrameState arScene,
        PointF screenPoint) {
      Intrinsics.checkNotNullParameter(arScene, "arScene");
      Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");
      float f = screenPoint.x;
      float f2 = screenPoint.y;
      Vector3 near =
          NdcMapper.instance.toNdc(f, f2, arScene.getProjection().getWidth(),
              arScene.getProjection().getHeight(), -1f
          );
      Vector3 far =
          NdcMapper.instance.toNdc(f, f2, arScene.getProjection().getWidth(),
              arScene.getProjection().getHeight(), 1f
          );
      final Matrix44 invertedProjection =
          arScene.getTransforms().getViewProjection().inverted();
      near = near.transform(invertedProjection);
      far = far.transform(invertedProjection);
      // Normalizing means a distance passed to pointAt is a length along the ray, not a fraction
      // of the near-to-far segment.
      Vector3 direction = far.minus(near).normalized();
      return new Ray(
          near.minus(direction.times(arScene.getTransforms()
              .getNearClip())), direction);
    }

  }

  /** The ray from the camera through a screen point (pixels). */
  public static Ray fromScreenPoint(ArFrameState arScene, PointF screenPoint) {
    return Companion.fromScreenPoint(arScene, screenPoint);
  }

  public Ray(Vector3 position,
      Vector3 normal) {
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(normal, "normal");
    this.position = position;
    this.normal = normal;
  }

  /**
   * Example: position (0,0,0) and direction (0,0,-1) give (0,0,-2) for a distance of 2.
   */
  public final Vector3 pointAt(float distance) {
    return this.normal.times(distance).plus(this.position);
  }

  public final Vector3 getNormal() {
    return this.normal;
  }

  public final Vector3 getPosition() {
    return this.position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Ray)) {
      return false;
    }
    Ray ray = (Ray) o;
    return Intrinsics.areEqual(this.position, ray.position)
        && Intrinsics.areEqual(this.normal, ray.normal);
  }

  @Override
  public int hashCode() {
    // Combines both hashes with a multiplier of 31, using the same two fields that equals
    // compares.
    return this.position.hashCode() * 31 + this.normal.hashCode();
  }

  @Override
  public String toString() {
    return "Ray(position=" + this.position + ", normal=" + this.normal + ")";
  }
}
