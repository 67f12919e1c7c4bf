/*
 * Base for hit testers that score an AR object against a screen point and ray; CenterHitTester and
 * RadiusHitTester return 0 on a miss.
 */
package app.selvotix.hit;

import android.graphics.PointF;

import app.ar.modeling.ArNode;
import app.ar2.Ray;
import app.selvotix.model.ArObject;

public abstract class PointHitTester extends render.RenderComponent {

    public abstract float hitTest(final ArObject $object, final Ray $ray, final PointF $point);
}
