package app.ar.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.ar.label.TextLabelController
import app.selvotix.hit.CenterHitTester
import app.selvotix.model.ArObject
import app.selvotix.model.ArObjectGroup
import app.texture.ArImageComponent
import com.raltetix.remotecall.rtc.host.R
import matrix.Vector3

/**
 * The scene's toolbox buttons (edit and clear, shown beside the selected object) and the comment
 * labels, made as ArObjectFactory makes them. ArObjectFactory itself is out of the build (its markers
 * and strokes need the GL meshes and an OBJ loader), so the scene controller makes these here.
 */
object ArToolbox {
    fun createEditButton(group: ArObjectGroup, context: Context, parent: ArObject? = null): ArObject =
        createButton(group, context, R.drawable.ic_icon_edit, Vector3(1f, 1f, 0f), "TAG_EDIT_BUTTON", parent)

    // The clear button sits at (1, -1) relative to the parent, opposite the edit button at (1, 1).
    fun createClearButton(group: ArObjectGroup, context: Context, parent: ArObject? = null): ArObject =
        createButton(group, context, R.drawable.ic_icon_clear, Vector3(1f, -1f, 0f), "TAG_CLEAR_BUTTON", parent)

    private fun createButton(group: ArObjectGroup, context: Context, drawableId: Int, offset: Vector3, tag: String, parent: ArObject?): ArObject {
        val arObject = ArObject()
        arObject.add(ArImageComponent(context.drawableToBitmap(drawableId)))
        arObject.add(CenterHitTester(Vector3(0f, 0f, 0f)))
        arObject.applyScale(Vector3(0.5f, 0.5f, 0f))
        arObject.applyTransform(offset)
        arObject.parent = parent
        group.putArObject(tag, arObject)
        return arObject
    }

    /** A white text label above [parent]. */
    fun createLabel(group: ArObjectGroup, text: String, color: Int, parent: ArObject?): ArObject {
        val arObject = ArObject()
        val textComponent = TextLabelController(text, arObject).apply {
            textLabel.color = Color.WHITE
        }
        arObject.add(textComponent)
        arObject.applyScale(Vector3(0f, 1f, 0f))
        arObject.applyTransform(Vector3(0f, 1f, 0f))
        arObject.parent = parent
        group.addArObject(arObject)
        return arObject.add(CenterHitTester(Vector3(0f, 0f, 0f)))
    }

    private fun Context.drawableToBitmap(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(this, drawableId)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val bitmap = Bitmap.createBitmap(drawable.minimumWidth, drawable.minimumHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
