/*
 * Stand-in for the maker's AR engine renderer component (package render, not to be had): the one
 * component of an object the renderer draws and hit-tests; hitTest scores a screen point (0 = missed).
 */
package render

import android.graphics.PointF
import app.ar.modeling.ArNode
import app.ar2.Ray
import app.selvotix.model.ArObject

abstract class RenderComponent : ArNode() {
    abstract fun hitTest(arObject: ArObject, ray: Ray, screenPoint: PointF): Float
}
