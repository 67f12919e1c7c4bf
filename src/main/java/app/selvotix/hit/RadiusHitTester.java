/*
 * Hit-tests an AR object by its distance from the pick ray and scores hits by projected depth.
 */
package app.selvotix.hit;

import android.graphics.PointF;

import app.ar2.Ray;
import app.selvotix.model.ArObject;
import kotlin.jvm.internal.Intrinsics;
import matrix.Vector3;

public final class RadiusHitTester extends PointHitTester {

    private Vector3 center;
    private final float radius;

    public RadiusHitTester(Vector3 center, float radius) {
        super();
        this.center = center; this.radius = radius;
    }

    @Override
    public float hitTest(final ArObject arObject, final Ray ray, final PointF screenPoint) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        Intrinsics.checkNotNullParameter(ray, "ray");

        /* Distance from the object's position to the ray; closer objects score higher. */
        return center.offsetBy(arObject.getModeling().getWorldPosition()).minus(ray.getPosition())
            .cross(ray.getNormal()).length() <= radius ? -((center.offsetBy(arObject.getModeling().getProjectedPosition())).getZ()) + 1 : 0f;
    }
}
