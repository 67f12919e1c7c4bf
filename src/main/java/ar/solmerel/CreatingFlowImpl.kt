package ar.solmerel

import android.content.Context
import android.graphics.PointF
import app.ar.label.TextRenderer
import app.ar.modeling.MeshArObject
import app.ar.modeling.RectBatchRenderer
import app.ar2.HitTester
import app.ar2.MeshNormalizer
import app.selvotix.hit.RadiusHitTester
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArObject
import app.selvotix.model.ArObjectGroup
import app.selvotix.model.BelteTraPaint
import com.raltetix.remotecall.rtc.host.pns.data.MessageBelteTra
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import matrix.Vector3

/**
 * The agent's object creation, one object at a time: a request (begin) places a new object at the
 * touched point, cursor moves follow it, the cursor's release (end) finishes it and cancel removes it.
 *
 * Wide types (3 arrow, 4 GPS) are stickers, with the arrow or GPS mesh of the app's assets: the sticker
 * goes into [stickerLayer], its marker (which it hangs from, and which moves it) into [frameLayer] and its
 * number badge into [numberLayer], both under the sticker's id, as ArObjectFactory assembles its markers.
 * Other types (point, circle, free line) are strokes (RectBatchRenderer; the cursor adds their points)
 * in [freeLineLayer]. At most [stickerLimit] stickers exist at once.
 *
 * Out: [getCreatingFlow] the requests refused because the sticker limit is reached, [getCreatedFlow]
 * the finished objects, [getRemovedFlow] the cancelled ones, [getUpFlow] the creation still running
 * when another request comes, [getCancelFlow] an end or cancel with no creation running.
 * [getMovingFlow] emits nothing: cursor moves need no answer.
 */
class CreatingFlowImpl(
    private val context: Context,
    private val scene: ArFrameState,
    private val frameLayer: ArObjectGroup,
    private val stickerLayer: ArObjectGroup,
    private val numberLayer: ArObjectGroup,
    private val freeLineLayer: ArObjectGroup,
    creatingFlow: Flow<CreationContract.Args>,
    movingCursorFlow: Flow<ScreenPosition>,
    upCursorFlow: Flow<ScreenPosition>,
    cancelFlow: Flow<Unit>,
    scope: CoroutineScope,
    private val stickerLimit: Int
) : CreationContract {
    private val refused = MutableSharedFlow<CreationContract.Args>(extraBufferCapacity = 16)
    private val created = MutableSharedFlow<CreationContract.CreatedObject>(extraBufferCapacity = 16)
    private val removed = MutableSharedFlow<CreationContract.CreatedObject>(extraBufferCapacity = 16)
    private val moving = MutableSharedFlow<CreationContract.CreatedObject>(extraBufferCapacity = 16)
    private val unfinished = MutableSharedFlow<CreationContract.CreatedObject>(extraBufferCapacity = 16)
    private val nothingToEnd = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    /** The creation running (begun, not yet ended or cancelled). */
    private var current: CreationContract.CreatedObject? = null

    init {
        scope.launch { creatingFlow.collect { begin(it) } }
        scope.launch { movingCursorFlow.collect { move(it) } }
        scope.launch { upCursorFlow.collect { end(it) } }
        scope.launch { cancelFlow.collect { cancel() } }
    }

    override fun getCreatingFlow(): Flow<CreationContract.Args> = refused
    override fun getCreatedFlow(): Flow<CreationContract.CreatedObject> = created
    override fun getRemovedFlow(): Flow<CreationContract.CreatedObject> = removed
    override fun getMovingFlow(): Flow<CreationContract.CreatedObject> = moving
    override fun getUpFlow(): Flow<CreationContract.CreatedObject> = unfinished
    override fun getCancelFlow(): Flow<Unit> = nothingToEnd

    private suspend fun begin(args: CreationContract.Args) {
        current?.let {
            unfinished.emit(it)
            return
        }
        if (args.isWide && stickerLayer.store.size >= stickerLimit) {
            refused.emit(args)
            return
        }
        val arObject = if (args.isWide) ArObject(mesh = stickerMesh(args.type)) else ArObject(mesh = stroke(args))
        arObject.material.color = args.color
        arObject.add(RadiusHitTester(Vector3(0f, 0f, 0f), HIT_RADIUS))
        if (args.isWide) {
            stickerLayer.addArObject(arObject)
            val id = arObject.bindings.id!!
            val marker = ArObject()
            marker.applyTransform(hitPoint(args.down))
            arObject.parent = marker
            frameLayer.putArObject(id, marker)
            val badge = ArObject()
            badge.add(TextRenderer(1))
            badge.parent = arObject
            numberLayer.putArObject(id, badge)
        } else {
            arObject.applyTransform(hitPoint(args.down))
            freeLineLayer.addArObject(arObject)
        }
        current = CreationContract.CreatedObject(arObject, args)
    }

    private fun move(position: ScreenPosition) {
        current?.let { place(it, position) }
    }

    private fun stickerMesh(type: Int): MeshArObject =
        MeshArObject.load(context, if (type == MessageBelteTra.ObjectType.ARROW) "ar/arrow.obj" else "ar/gps.obj")
            .also { MeshNormalizer.normalize(it) }

    /** A stroke of the request's colour from the touched point. */
    private fun stroke(args: CreationContract.Args): RectBatchRenderer =
        RectBatchRenderer(BelteTraPaint(STROKE_WIDTH, args.color, 1f, true)).addPoint(pixels(args.down))

    private suspend fun end(position: ScreenPosition) {
        val creation = current ?: return nothingToEnd.emit(Unit)
        place(creation, position)
        current = null
        created.emit(creation)
    }

    private suspend fun cancel() {
        val creation = current ?: return nothingToEnd.emit(Unit)
        current = null
        val arObject = creation.arObject
        val id = arObject.bindings.id
        (arObject.group as ArObjectGroup?)?.removeArObject(arObject)
        if (id != null && creation.args.isWide) {
            frameLayer.removeById(id)
            numberLayer.removeById(id)
        }
        removed.emit(creation)
    }

    /** A sticker's marker (or a free object itself) goes to the point under the cursor; a stroke gets it as its next point. */
    private fun place(creation: CreationContract.CreatedObject, position: ScreenPosition) {
        val arObject = creation.arObject
        (arObject.parent ?: arObject).applyTransform(hitPoint(position))
        (arObject.mesh as? RectBatchRenderer)?.addPoint(pixels(position))
    }

    private fun pixels(position: ScreenPosition) = PointF(position.xRatio * scene.viewSize.width, position.yRatio * scene.viewSize.height)

    private fun hitPoint(position: ScreenPosition): Vector3 = HitTester.INSTANCE.hitTest(scene, pixels(position), 1f, true)

    private companion object {
        /** How close (in normalized screen units) a touch must come to an object to hit it. */
        const val HIT_RADIUS = 0.1f

        /** The width of a stroke (as ArSceneController's create-mode paint). */
        const val STROKE_WIDTH = 0.01f
    }
}
