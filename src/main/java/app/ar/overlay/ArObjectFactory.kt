/*
 * Builds preconfigured ArObject instances and registers them with ArObjectGroup layers. Each
 * extension function creates one object, sets its transform, material z, components and hit
 * tester, then adds it to the receiver group, either unkeyed through addArObject or under a string
 * key through putArObject. createArrow and createGps load an OBJ mesh and pass it to
 * assembleMarker. assembleMarker spreads one marker over three groups, keyed by the mesh object's
 * binding name. Functions that hit-test need the frame layer's transform to be a non-null
 * ArFrameState, because it is force-unwrapped and cast.
 */
package app.ar.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import component.ArIndexComponent
import component.ArZOrderComponent
import app.ar.layout.Insets
import app.ar.label.TextLabelController
import app.ar.label.TextRenderer
import app.ar.modeling.ArGestures
import app.ar.modeling.MeshArObject
import app.ar.modeling.ObjectTransformNode
import app.ar.modeling.QuadArObject
import app.ar.modeling.RectBatchRenderer
import app.ar2.HitTester
import app.ar2.MeshNormalizer
import app.ar2.ScenePlacer
import app.selvotix.hit.CenterHitTester
import app.selvotix.hit.RadiusHitTester
import app.selvotix.model.BelteTraPaint
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArObject
import app.selvotix.model.ArObjectGroup
import app.texture.ArImageComponent
import com.raltetix.remotecall.rtc.host.R
import java.io.IOException
import matrix.Vector3

object ArObjectFactory {
    const val DEFAULT_SPACING: Int = 8

    /**
     * Passed as the third hit-test argument for both the anchored object and the marker anchor, so
     * the two resolve screen points the same way.
     */
    private const val DEFAULT_PIVOT = 0.5f

    fun ArObjectGroup.createAnchoredObject(
        x: Float, y: Float, isMovable: Boolean
    ): ArObject {
        val arObject = ArObject()
        // The hit-test result for screen point (x, y) goes into applyScale. A group with a null
        // transform throws here, and so does one whose transform is not an ArFrameState.
        arObject.applyScale(HitTester.INSTANCE.hitTest(transform!! as ArFrameState, PointF(x, y), DEFAULT_PIVOT, true))
        // Anchors sit at z 0, while assembleMarker gives its mesh objects their group id as z.
        arObject.material.z = 0
        if (isMovable) {
            // Only movable anchors get the gesture, which re-places the touched target using the
            // scene's current transform.
            arObject.add(ArGestures.createPointGesture { _, target, scene ->
                ScenePlacer.INSTANCE.placeNode(target, scene.transforms.current())
            })
        }
        addArObject(arObject)
        return arObject
    }

    fun ArObjectGroup.createCounter(index: Int): ArObject {
        // Counters and badges are built the same way and differ only in the component they carry:
        // an index here, a z order in createBadge.
        val arObject = ArObject(modeling = ObjectTransformNode())
        arObject.add(ArIndexComponent(index))
        arObject.add(CenterHitTester())
        addArObject(arObject)
        return arObject
    }

    fun ArObjectGroup.createBadge(zOrder: Int): ArObject {
        val arObject = ArObject(modeling = ObjectTransformNode())
        arObject.add(ArZOrderComponent(zOrder))
        arObject.add(CenterHitTester())
        addArObject(arObject)
        return arObject
    }

    fun ArObjectGroup.createClearButton(context: Context, parent: ArObject? = null): ArObject {
        val arObject = ArObject(modeling = ObjectTransformNode())
        // The icon is rasterized once at its minimum size and handed to the image component as a
        // bitmap.
        arObject.add(ArImageComponent(context.drawableToBitmap(R.drawable.ic_icon_clear)))
        arObject.add(CenterHitTester())
        // Half scale, offset to (1, -1). The edit button uses (1, 1), so with a shared parent the
        // two icons sit on the same side at opposite vertical offsets.
        arObject.applyScale(Vector3(0.5f, 0.5f, 0f))
        arObject.applyTransform(Vector3(1f, -1f, 0f))
        arObject.parent = parent
        // Stored under a fixed key rather than added unkeyed, so the button can be looked up by
        // that tag.
        putArObject("TAG_CLEAR_BUTTON", arObject)
        return arObject
    }

    fun ArObjectGroup.createEditButton(context: Context, parent: ArObject? = null): ArObject {
        val arObject = ArObject(modeling = ObjectTransformNode())
        arObject.add(ArImageComponent(context.drawableToBitmap(R.drawable.ic_icon_edit)))
        arObject.add(CenterHitTester())
        arObject.applyScale(Vector3(0.5f, 0.5f, 0f))
        arObject.applyTransform(Vector3(1f, 1f, 0f))
        arObject.parent = parent
        putArObject("TAG_EDIT_BUTTON", arObject)
        return arObject
    }

    fun ArObjectGroup.createLabel(text: String, color: Int, parent: ArObject?): ArObject {
        ArObject(modeling = ObjectTransformNode())
        val arObject = ArObject(modeling = ObjectTransformNode())
        val textComponent = TextLabelController(text, arObject).apply {
            textLabel.color = color
        }
        arObject.add(textComponent)
        arObject.applyScale(Vector3(0f, 1f, 0f))
        // The label is offset one unit along y from its parent.
        arObject.applyTransform(Vector3(0f, 1f, 0f))
        arObject.parent = parent
        addArObject(arObject)
        return arObject.add(CenterHitTester())
    }

    fun ArObjectGroup.createPointAnchor(x: Float, y: Float, width: Float, color: Int): ArObject {
        // The mesh is a batch renderer holding a single point, drawn with the given width and
        // color.
        val mesh = RectBatchRenderer(
            BelteTraPaint(width, color, 1f, true)
        ).addPoint(PointF(x, y))

        val arObject = ArObject(mesh = mesh)
        arObject.material.z = 0

        addArObject(arObject)
        return arObject
    }

    @Throws(IOException::class)
    fun createArrow(
        context: Context,
        frameLayer: ArObjectGroup,
        stickerLayer: ArObjectGroup,
        numberLayer: ArObjectGroup,
        x: Float, y: Float,
        scale: Float,
        groupId: Int
    ): ArObject {
        // An IOException from loading the mesh asset reaches the caller before anything is added
        // to a layer.
        val arObject = ArObject(mesh = MeshArObject.load(context, "ar/arrow.obj"))
        return assembleMarker(frameLayer, stickerLayer, numberLayer, x, y, scale, groupId, arObject)
    }

    @Throws(IOException::class)
    fun createGps(
        context: Context,
        frameLayer: ArObjectGroup,
        stickerLayer: ArObjectGroup,
        numberLayer: ArObjectGroup,
        x: Float, y: Float,
        scale: Float,
        groupId: Int
    ): ArObject {
        val arObject = ArObject(mesh = MeshArObject.load(context, "ar/gps.obj"))
        return assembleMarker(frameLayer, stickerLayer, numberLayer, x, y, scale, groupId, arObject)
    }

    /**
     * Places [arObject] under a hit-tested anchor and registers the anchor and a scaled text
     * quad under the object's name in the frame and number layers.
     */
    private fun assembleMarker(
        frameLayer: ArObjectGroup,
        stickerLayer: ArObjectGroup,
        numberLayer: ArObjectGroup,
        x: Float, y: Float,
        scale: Float,
        groupId: Int,
        arObject: ArObject
    ): ArObject {
        val marker = ArObject()
        marker.applyOffset(Vector3(scale, scale, scale))
        marker.applyScale(HitTester.INSTANCE.hitTest(frameLayer.transform!! as ArFrameState, PointF(x, y), DEFAULT_PIVOT, true))
        marker.material.z = 0
        marker.add(ArGestures.createPointGesture { _, target, scene ->
            ScenePlacer.INSTANCE.placeNode(target, scene.transforms.current())
        })

        val markerText = ArObject(mesh = QuadArObject())
        // The text quad's offset grows with scale. For example, scale 0.2 gives 0.2 × 5 = 1 on
        // each axis.
        markerText.applyOffset(Vector3(1f, 1f, 1f) * scale * 5f)
        markerText.add(TextRenderer(1))

        // This gives the chain marker → arObject → markerText, so moving the anchor carries the
        // mesh and its text.
        markerText.parent = arObject

        // The mesh must be a MeshArObject, since the cast throws otherwise. It is normalized
        // before the hit radius is chosen in model units.
        MeshNormalizer.normalize(arObject.mesh as MeshArObject)
        // The hit sphere is centered half a unit up, with radius half the scale. For example,
        // scale 2 gives radius 1.
        arObject.add(RadiusHitTester(Vector3(0f, 0.5f, 0f), scale * 0.5f))
        arObject.material.z = groupId // set ZOrder
        arObject.parent = marker

        stickerLayer.addArObject(arObject)
        // The binding name must be non-null here. The frame and number layers share that key, so
        // one name finds both the anchor and the text of a marker.
        frameLayer.putArObject(arObject.bindings.name!!, marker)
        numberLayer.putArObject(arObject.bindings.name!!, markerText)

        return arObject
    }

    private fun Context.drawableToBitmap(drawableId: Int): Bitmap {
        // A missing resource throws at the force-unwrap. Bounds are set to the drawable's minimum
        // size so that it fills the bitmap exactly.
        val drawable: Drawable = ContextCompat.getDrawable(this, drawableId)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        // A drawable whose minimum width or height is 0 makes createBitmap throw
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(
            drawable.minimumWidth, drawable.minimumHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    private val ZERO_INSETS = Insets()
}
