/*
 * Hit-tests an AR object by mapping a screen point to normalized device coordinates and checking
 * whether it lies inside a rectangle around the object's projected position. A hit scores 2 and a
 * miss scores 0.
 */
package app.selvotix.hit;

import android.graphics.PointF;

import app.ar2.Ray;
import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;
import app.selvotix.model.ArObjectGroup;
import geometry.rotation.NdcMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import matrix.Vector3;

public final class CenterHitTester extends PointHitTester {

    private Vector3 center;

    public CenterHitTester(Vector3 center) {
        super();
        this.center = center;
    }

    /** Centred on the object's origin. */
    public CenterHitTester() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of mask replaces center with the zero vector; any other mask keeps the given center.
     */
    public CenterHitTester(Vector3 center, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Vector3(0.0F, 0.0F, 0.0F) : center);
    }

    @Override
    public float hitTest(final ArObject arObject, final Ray ray, final PointF screenPoint) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        Intrinsics.checkNotNullParameter(ray, "ray");
        final float x = screenPoint.x;
        final float y = screenPoint.y;
        final float w = ((ArFrameState)((ArObjectGroup)(arObject.getDescriptorBase())).getScene()).getViewSize().getWidth();
        final float h = ((ArFrameState)((ArObjectGroup)(arObject.getDescriptorBase())).getScene()).getViewSize().getHeight();
        final Vector3 p = NdcMapper.INSTANCE.toNdc(x, y, w, h, 0.0F);
        final Vector3 q = center.offsetBy(arObject.getModeling().getProjectedPosition());
        final Vector3 s = arObject.getRootTransform().times(arObject.getWorldOffset());
        // abv and bel are opposite corners at q plus and minus s. Only x and y are compared, so z
        // has no effect. Example: q=(0,0) and s=(0.1,0.2) accept p=(0.05,-0.1) with 2 but reject
        // p=(0.15,0) with 0.
        final Vector3 abv = q.plus(s);
        final Vector3 bel = q.minus(s);

        return ((bel.getX() <= p.getX()) && (p.getX() <= abv.getX()))
        &&     ((bel.getY() <= p.getY()) && (p.getY() <= abv.getY())) ? 2.0f : 0.f;
    }
}
