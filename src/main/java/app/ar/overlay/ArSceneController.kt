/*
 * Runs an AR scene split into seven object groups. It turns screen taps and remote commands into
 * selection, transform, comment and delete actions, and reports each outcome through the session's
 * response sender. Screen positions arrive as 0..1 ratios and are converted to pixels against the
 * projection size before each hit test. Object creation goes through a contract from
 * CreationFactory: callers emit requests into shared flows on a single-thread scope, and one
 * launched job merges the contract's result flows into success and failure replies. Tap handling
 * and the target commands share the selection set and the touch bias, and release ends the scope
 * and its thread.
 */
package app.ar.overlay

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition
import component.ArIndexComponent
import component.ArZOrderComponent
import ar.solmerel.CreationContract
import ar.solmerel.CreationFactory
import app.ar2.HitTester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import app.ar.label.TextLabelController
import app.ar.label.TextRenderer
import matrix.Quaternion
import matrix.Vector3
import node.IdGenerator
import geometry.rotation.QuaternionFactory
import app.adapters.ColorMapper
import app.selvotix.sequence.LayerHitSequence
import app.selvotix.model.BelteTraPaint
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArObject
import app.selvotix.model.ArObjectGroup
import app.ar.ArResponseSender
import app.ar.SupportSession
import app.texture.ArImageComponent

/**
 * arScene receives every layer during init and supplies the projection, lighting and object state
 * used throughout.
 */
class ArSceneController(
    private val context: Context,
    val arScene: ArFrameState
) {
    /**
     * The getter runs on each access, so nothing is cached here and view always goes through the
     * instance getInstance returns at that moment.
     */
    private val session: SupportSession get() = SupportSession.getInstance()
    val view: ArResponseSender get() = session.responseSender

    /**
     * A mutable holder for a pixel offset. transformEditObj writes it and move01 reads it.
     */
    class TouchBias(var bias: PointF = PointF())

    private var selectedObject: ArObject? = null

    /**
     * Kept with the most recently chosen object first: select and the furniture add listener
     * rebuild it as setOf(obj) + (rest - obj), so {A, B} becomes {B, A} when B is chosen. Every
     * target -1 command acts on firstOrNull of this set.
     */
    private var selectedObjects: Set<ArObject> = emptySet()

    private val touchBias = TouchBias()

    private val floorLayer = ArObjectGroup()
    private val wallLayer = ArObjectGroup()
    private val ceilingLayer = ArObjectGroup()
    private val furnitureLayer = ArObjectGroup()
    private val indexedLayer = ArObjectGroup(true, true, true, true)
    private val otherLayer = ArObjectGroup()
    private val toolboxLayer = ArObjectGroup(true, true, false, true)

    /**
     * Yields scored hit results for one layer at a time. onTap takes the first result whose score
     * is above zero.
     */
    private val hitTester = LayerHitSequence()

    /**
     * These flows have no replay and no buffer. emit suspends until the contract's collectors take
     * the value, and a value emitted while nobody collects is dropped. For that reason the public
     * creation methods emit from coroutines on scope rather than from the caller's thread.
     */
    private val createRequests = MutableSharedFlow<CreationContract.Args>()
    private val moveEvents = MutableSharedFlow<ScreenPosition>()
    private val endEvents = MutableSharedFlow<ScreenPosition>()
    private val cancelEvents = MutableSharedFlow<Unit>()
    /**
     * One dedicated thread. Every emit launched here and the collecting job share it, and release
     * must close it.
     */
    private val dispatcher = newSingleThreadContext("arSceneController")
    private val scope = CoroutineScope(dispatcher)
    /**
     * Property initializers run top to bottom, and createSceneJob reads the context, arScene, the
     * layers, the four flows and scope. This line must therefore stay below all of them, or the
     * contract would receive uninitialized values.
     */
    private val sceneJob: Job = createSceneJob()

    init {
        // Hands out the lowest number that no wall or furniture object uses yet
        val idGenerator = object : IdGenerator {
            // Only counts upward from the last value it returned, and it does not advance after
            // returning. With "1" and "2" stored it returns "3", and a second call before "3" is
            // stored returns "3" again.
            private var nextIndex = 1
            override fun generateId(): String {
                while (true) {
                    val candidate = nextIndex.toString()
                    if (!furnitureLayer.store.keys.contains(candidate) && !wallLayer.store.keys.contains(candidate)) {
                        return candidate
                    }
                    nextIndex++
                }
            }
        }

        // onTap and the furniture remove listener later fetch these buttons by the keys
        // "TAG_EDIT_BUTTON" and "TAG_CLEAR_BUTTON" with !!, so both depend on this creation
        // putting them into the toolbox store under those keys.
        with(ArObjectFactory) { toolboxLayer.createEditButton(context) }
        with(ArObjectFactory) { toolboxLayer.createClearButton(context) }
        // Walls and furniture share one generator, so an id string is not handed to both. The
        // target lookups below search the wall store and then the furniture store with the same
        // string.
        wallLayer.pending.setIdGenerator(idGenerator)
        furnitureLayer.pending.setIdGenerator(idGenerator)
        arScene.setLayers(setOf(floorLayer, wallLayer, ceilingLayer, furnitureLayer, indexedLayer, otherLayer, toolboxLayer))

        val brand = Build.BRAND
        // Compatibility mode is switched on for every device whose Build.BRAND does not start with
        // this prefix.
        if (!brand.startsWith("LGE")) {
            arScene.projection.setCompatibilityMode(true)
        }

        // Each object added to the furniture layer becomes the newest selection. All other objects
        // in the furniture, other and toolbox layers are then recolored as unselected.
        furnitureLayer.addListener { _, obj ->
            selectedObjects = setOf(obj) + (selectedObjects - obj)
            deselectOthersInLayers(obj)
        }

        // Removing furniture also removes the ceiling and indexed entries stored under the same
        // id, renumbers the remaining index labels, and detaches any toolbox button that was
        // attached to the removed object.
        furnitureLayer.removeListener { id, obj ->
            selectedObjects = selectedObjects - obj
            ceilingLayer.removeById(id)
            indexedLayer.removeById(id)
            refreshLayerIndexes(indexedLayer)

            val editButton = toolboxLayer.store["TAG_EDIT_BUTTON"]!!
            val parent = editButton.parent as ArObject?
            val parentId = if (parent != null) parent.bindings.id!! else null
            if (parentId == id) {
                editButton.parent = null
                editButton.setVisible(false)
                // The toolbox group itself is hidden as well as the single button.
                toolboxLayer.setVisible(false)
            }

            val clearButton = toolboxLayer.store["TAG_CLEAR_BUTTON"]!!
            val clearParent = clearButton.parent as ArObject?
            val clearParentId = if (clearParent != null) clearParent.bindings.id!! else null
            if (clearParentId == id) {
                clearButton.parent = null
                clearButton.setVisible(false)
                toolboxLayer.setVisible(false)
            }
        }

        arScene.lighting.apply {
            setEnabled(false)
            setDiffuseColor(Quaternion(0f, 1f, 0f, 0f))
            setAmbientColor(Quaternion(1f, 1f, 1f, 0.5f))
            setIntensity(0.5f)
        }

        // value != false also holds when the subject has no value yet, so the first floor object
        // pushes false. Later additions emit nothing because the value is already false.
        floorLayer.addListener { _, _ ->
            val emptyScene = view.emptySceneSubject
            if (emptyScene.value != false) {
                emptyScene.onNext(false)
            }
        }
    }

    /**
     * Member extensions, usable only inside this class or within a scope of it. For example,
     * xRatio 0.25 on a projection 1080 pixels wide gives 270.
     */
    fun ScreenPosition.toXPixels(): Float = xRatio * arScene.projection.width

    fun ScreenPosition.toYPixels(): Float = yRatio * arScene.projection.height

    // Maps normalized device coordinates (-1..1) to screen ratios (0..1)
    private fun toScreenPosition(point: Quaternion): ScreenPosition {
        // x -1..1 becomes 0..1 from left to right. y is flipped, so +1 (top) becomes 0 and -1
        // becomes 1. The centre (0, 0) maps to (0.5, 0.5).
        return ScreenPosition((point.x + 1f) / 2f, (1f - point.y) / 2f)
    }

    // A target of 0 means every object, -1 the selected object, anything else an object id.
    fun transformObjects(
        target: Int,
        screenPosition: ScreenPosition,
        onTransform: (Int, ScreenPosition) -> Int
    ): Int {
        // Target 0 takes every wall and ceiling object and returns their total count. A specific
        // id is looked up in the wall store first and then in the ceiling store. Each matched
        // object overwrites touchBias, so with several objects the bias from the last one
        // processed remains.
        val count = when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach { transformEditObj(it, screenPosition) }
                val ceilingValues = ceilingLayer.store.values
                ceilingValues.forEach { transformEditObj(it, screenPosition) }
                wallValues.size + ceilingValues.size
            }
            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    transformEditObj(selectedObj, screenPosition)
                    1
                }
                else{
                    0
                }
            }
            else -> {
                val item = target.toString()
                val wallObj = wallLayer.store[item] ?: ceilingLayer.store[item]
                if(wallObj == null) {
                    0
                }
                else{
                    transformEditObj(wallObj, screenPosition)
                    1
                }
            }
        }

        // A count above zero reports success for the target. A count of zero reports the no-tag
        // error with "{0}" replaced by the target, for example "7".
        if (count > 0) {
            view.sendTransformSuccess(target)
        }
        if (count == 0) {
            val code = ObjectErrorCode.TransformObjectNoTag
            view.sendTransformFail(code.code, "", code.message.replace("{0}", target.toString()))
        }

        return count
    }

    // Remembers the offset between the touch and the object's projected origin
    private fun transformEditObj(arObject: ArObject, screenPosition: ScreenPosition) {
        // The origin point with w = 1 is multiplied by the object's world transform. Each
        // component is then divided by w before the result is mapped to screen ratios.
        val point = Quaternion(0f, 0f, 0f, 1f).multiply(arObject.transform.worldTransform)
        val projected = toScreenPosition(Quaternion(point.x / point.w, point.y / point.w, point.z / point.w, point.w / point.w))
        // Both values are ratios, and the difference is converted to pixels. A projected (0.6,
        // 0.4) and a touch at (0.5, 0.5) on a 1000×2000 projection give a bias of (100, -200).
        val offset = projected.minus(screenPosition)
        touchBias.bias = PointF(offset.toXPixels(), offset.toYPixels())
    }

    // Turns the object towards the hit point under the touch
    private fun rotate(arObject: ArObject, position: ScreenPosition) {
        val hit = HitTester.INSTANCE.hitTest(arScene, PointF(position.toXPixels(), position.toYPixels()), 1f, true)
        // The direction is the hit point minus the object's position, normalized, so only the
        // bearing from the object to the touched surface sets the rotation.
        arObject.rotation = QuaternionFactory.INSTANCE.lookRotation(hit.minus(arObject.position).normalized())
    }

    // Scales the object by its distance to the hit point under the touch
    private fun zoom(arObject: ArObject, position: ScreenPosition) {
        // Uniform scale is one hundredth of the distance: a hit point 150 units away gives a scale
        // of (1.5, 1.5, 1.5).
        val value = HitTester.INSTANCE.hitTest(arScene, PointF(position.toXPixels(), position.toYPixels()), 1f, true)
            .minus(arObject.position).length() * 0.01f
        arObject.scale = Vector3(value, value, value)
    }

    /**
     * Expects an object from the other layer that has an ArObject parent and a
     * TextLabelController. Either !! throws if one is missing.
     */
    private fun toggle(arObject: ArObject) {
        val container = arObject.parent!! as ArObject
        val target = arObject.allComponents.filterIsInstance<TextLabelController>().firstOrNull()!!

        // The new visibility is computed before updateTextVisibility runs and is assigned after
        // it, so the label ends up as the inverse of its earlier state, whatever that call set.
        val visible = !target.textLabel.isVisible
        target.updateTextVisibility()
        target.textLabel.isVisible = visible

        // The reply names the parent object, whose id must parse as an Int, or toInt throws
        // NumberFormatException.
        view.sendTouchObjectSuccessWithMessage(container.bindings.id!!.toInt(), target.textLabel.text)
    }

    /**
     * Moves the object to the front of the selection and replies with its id and the text of the
     * first child that carries a TextLabelController. Without such a child the reply carries an
     * empty string.
     */
    private fun select(arObject: ArObject) {
        selectedObjects = setOf(arObject) + (selectedObjects - arObject)
        val id = arObject.bindings.id!!.toInt()
        val labelOwner = arObject.children
            .firstOrNull { child -> child.allComponents.filterIsInstance<TextLabelController>().isNotEmpty() }
        val controller = labelOwner?.allComponents?.filterIsInstance<TextLabelController>()?.firstOrNull()
        val message = controller?.textLabel?.text
        view.sendTouchObjectSuccessWithMessage(id, message ?: "")
    }

    /**
     * A button is bound to an object by being its child. Edit replies with the parent's id, and
     * clear replies with the same id through the skip variant. An unattached button gets a failure
     * reply. Any other id throws IllegalStateException.
     */
    private fun onEditClick(arObject: ArObject) {
        when (arObject.bindings.id!!) {
            "TAG_EDIT_BUTTON" -> {
                if (arObject.parent != null) {
                    val arg = (arObject.parent!! as ArObject).bindings.id!!
                    view.sendTouchObjectSuccess(arg.toInt())
                } else {
                    view.sendTouchObjectFail()
                }
            }
            "TAG_CLEAR_BUTTON" -> {
                if (arObject.parent != null) {
                    val arg = (arObject.parent!! as ArObject).bindings.id!!
                    view.sendTouchObjectSuccessWithSkip(arg.toInt())
                } else {
                    view.sendTouchObjectFail()
                }
            }
            else -> error("$arObject is not toolbox layer's item")
        }
    }

    /**
     * Removes the object from the group it belongs to. For furniture this fires the remove
     * listener registered in init.
     */
    private fun delete(arObject: ArObject) = (arObject.group!! as ArObjectGroup).removeArObject(arObject)

    /**
     * Layers are tried in a fixed priority: toolbox, then other, then furniture. The first
     * positive-score hit in a layer wins and later layers are not tested. A hit in the other layer
     * toggles a label without recoloring anything.
     */
    fun onTap(pos: ScreenPosition) {
        var handled = false
        val point = PointF(pos.toXPixels(), pos.toYPixels())

        val toolboxObj = hitTester.resultSequence(arScene, toolboxLayer, point)
            .firstOrNull { it.score > 0f }?.arObject
        if (toolboxObj != null) {
            deselectOthersInLayers(toolboxObj)
            onEditClick(toolboxObj)
            handled = true
        }

        if (!handled) {
            val linkObj = hitTester.resultSequence(arScene, otherLayer, point)
                .firstOrNull { it.score > 0f }?.arObject
            if (linkObj != null) {
                toggle(linkObj)
                handled = true
            }

            if (!handled) {
                val furnitureObj = hitTester.resultSequence(arScene, furnitureLayer, point)
                    .firstOrNull { it.score > 0f }?.arObject
                if (furnitureObj != null) {
                    deselectOthersInLayers(furnitureObj)
                    select(furnitureObj)
                    handled = true
                }
            }
        }

        // A tap on empty space detaches and hides both toolbox buttons and replies with failure.
        if (!handled) {
            val editButton = toolboxLayer.store["TAG_EDIT_BUTTON"]!!
            editButton.parent = null
            editButton.setVisible(false)
            toolboxLayer.setVisible(false)

            val clearButton = toolboxLayer.store["TAG_CLEAR_BUTTON"]!!
            clearButton.parent = null
            clearButton.setVisible(false)
            toolboxLayer.setVisible(false)

            view.sendTouchObjectFail()
        }
    }

    /**
     * Sends one type-error failure per matched object and returns how many were matched. Target 0
     * covers walls and furniture, so 2 walls and 3 furniture objects give 5 replies and a return
     * of 5. When nothing matches, no reply is sent and 0 is returned.
     */
    fun typeError(target: Int, position: ScreenPosition): Int {
        return when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach {
                    view.sendTransformFail(ObjectErrorCode.TransformObjectTypeError.code, "", ObjectErrorCode.TransformObjectTypeError.message)
                }

                val values = furnitureLayer.store.values
                values.forEach {
                    view.sendTransformFail(ObjectErrorCode.TransformObjectTypeError.code, "", ObjectErrorCode.TransformObjectTypeError.message)
                }
                wallValues.size + values.size
            }

            -1 -> {
                if (selectedObjects.firstOrNull() != null) {
                    view.sendTransformFail(ObjectErrorCode.TransformObjectTypeError.code, "", ObjectErrorCode.TransformObjectTypeError.message)
                    1
                } else {
                    0
                }
            }

            else -> {
                val item = target.toString()
                val wallObj = wallLayer.store[item] ?: furnitureLayer.store[item]
                when (wallObj) {
                    null -> {
                        0 // not found objects
                    }

                    else -> {
                        view.sendTransformFail(ObjectErrorCode.TransformObjectTypeError.code, "", ObjectErrorCode.TransformObjectTypeError.message)
                        1
                    }
                }
            }
        }
    }

    // Places the object at the hit point under the touch shifted by the stored bias
    private fun move01(arObject: ArObject, position: ScreenPosition) {
        // PointF.offset adds the bias. A touch at (400, 800) with a bias of (100, -200) hit-tests
        // at (500, 600), which keeps the object's origin at the same offset from the finger it had
        // when the bias was taken.
        val bias = touchBias.bias
        val adjusted = PointF(position.toXPixels(), position.toYPixels()).apply { offset(bias.x, bias.y) }
        arObject.position = HitTester.INSTANCE.hitTest(arScene, adjusted, 1f, true)
    }

    /**
     * Only checks for presence and replies; nothing is changed. Target 0 counts wall and furniture
     * objects, so an empty scene gets the no-tag failure.
     */
    fun checkObjectExists(target: Int): Int {
        val result = when (target) {
            0 -> {
                wallLayer.store.size + furnitureLayer.store.size
            }

            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    1
                }
                else{
                    0
                }
            }

            else -> {
                val item = target.toString()
                if (wallLayer.store[item] == null && furnitureLayer.store[item] == null) {
                    0 // not found objects
                } else {
                    1
                }
            }
        }

        when (result > 0) {
            true -> {
                view.sendTransformSuccess(target)
            }
            else -> {
                val code = ObjectErrorCode.TransformObjectNoTag
                view.sendTransformFail(code.code, "", code.message.replace("{0}", "$target"))
            }
        }

        return result
    }

    /**
     * Uses the same wall and ceiling selection as transformObjects and sends no reply. The bias
     * comes from the last transformObjects call, and before any such call it is the zero offset of
     * a fresh PointF.
     */
    fun moveObjectsOffset(target: Int, position: ScreenPosition): Int {
        return when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach { move01(it, position) }
                val ceilingValues = ceilingLayer.store.values
                ceilingValues.forEach { move01(it, position) }
                wallValues.size + ceilingValues.size
            }
            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    move01(selectedObj, position)
                    1
                }
                else{
                    0
                }
            }
            else -> {
                val item = target.toString()
                val wallObj = wallLayer.store[item] ?: ceilingLayer.store[item]
                if(wallObj == null) {
                    0
                }
                else{
                    move01(wallObj, position)
                    1
                }
            }
        }
    }

    /**
     * Target 0 and id lookups cover walls and furniture. The count is returned without any reply
     * being sent.
     */
    fun rotateObjects(target: Int, position: ScreenPosition): Int {
        return when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach { rotate(it, position) }
                val furnitureValues = furnitureLayer.store.values
                furnitureValues.forEach { rotate(it, position) }
                wallValues.size + furnitureValues.size
            }
            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    rotate(selectedObj, position)
                    1
                }
                else{
                    0
                }
            }
            else -> {
                val item = target.toString()
                val entry = wallLayer.store[item]
                    ?: furnitureLayer.store[item]
                when (entry) {
                    null -> {
                        0
                    }
                    else -> {
                        rotate(entry, position)
                        1
                    }
                }
            }
        }
    }

    /**
     * Covers the same objects as rotateObjects and likewise sends no reply, only returning the
     * count.
     */
    fun scaleObjects(target: Int, position: ScreenPosition): Int {
        return when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach { zoom(it, position) }
                val furnitureValues = furnitureLayer.store.values
                furnitureValues.forEach { zoom(it, position) }
                wallValues.size + furnitureValues.size
            }
            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    zoom(selectedObj, position)
                    1
                }
                else{
                    0
                }
            }
            else -> {
                val item = target.toString()
                val entry = wallLayer.store[item]
                    ?: furnitureLayer.store[item]
                when (entry) {
                    null -> {
                        0
                    }
                    else -> {
                        zoom(entry, position)
                        1
                    }
                }
            }
        }
    }

    /**
     * Returns Unit for target 0 and the Int count otherwise. Target 0 clears every layer except
     * the toolbox, empties the selection, renumbers indexes, and reports a creation failure first
     * if selectedObject is set.
     */
    fun deleteObject(target: Int): Any {
        return if (target == 0) {
            val creating = selectedObject
            if (creating != null) {
                val code = ObjectErrorCode.CreateObjectClear
                view.sendCreateObjectFail(code.code, "", code.message.replace("{0}", creating.bindings.id!!))
                selectedObject = null
            }
            selectedObjects = emptySet()
            floorLayer.clear()
            wallLayer.clear()
            ceilingLayer.clear()
            furnitureLayer.clear()
            indexedLayer.clear()
            otherLayer.clear()
            refreshLayerIndexes(indexedLayer)
            // With the floor, wall and furniture layers now empty, this pushes true to the
            // empty-scene subject unless it already holds true.
            updateCreateState()
            view.sendDeleteObjectSuccess(target)
            Unit
        } else {
            val count = when (target) {
                0 -> {
                    val wallValues = wallLayer.store.values
                    wallValues.forEach { delete(it) }
                    val furnitureValues = furnitureLayer.store.values
                    furnitureValues.forEach { delete(it) }
                    wallValues.size + furnitureValues.size
                }
                -1 -> {
                    // -1 deletes only the most recently selected object.
                    val selectedObj = selectedObjects.firstOrNull()
                    if (selectedObj != null) {
                        delete(selectedObj)
                        1
                    } else {
                        0
                    }
                }
                else -> {
                    // A positive id is looked up in the wall store first and then in the furniture
                    // store.
                    val item = target.toString()
                    val entry = wallLayer.store[item]
                        ?: furnitureLayer.store[item]
                    if (entry != null) {
                        delete(entry)
                        1
                    } else {
                        0
                    }
                }
            }
            // The empty-scene flag is recomputed only after something was actually deleted.
            if (count > 0) {
                updateCreateState()
            }
            if (count > 0) {
                view.sendDeleteObjectSuccess(target)
            }
            if (count == 0) {
                val code = ObjectErrorCode.DeleteNoTag
                view.sendDeleteObjectFail(code.code, "", code.message.replace("{0}", target.toString()))
            }
            count
        }
    }

    /**
     * Sets the paint before enabling object state, then refreshes the empty-scene flag so callers
     * learn whether the scene is empty.
     */
    fun enableCreateMode() {
        arScene.objectState.setPaint(BelteTraPaint(0.01f, Color.BLUE, 0.5f))
        arScene.objectState.setEnabled(true)
        updateCreateState()
    }

    fun stopCreateMode() {
        // The stop reply is sent before object state is disabled.
        view.sendStopAr()
        arScene.objectState.setEnabled(false)
    }

    /**
     * When the item has no child with a label controller, a new label is created in the other
     * layer in the item's current color, with the item passed along. onTap then hit-tests such
     * labels in the other layer and toggles them.
     */
    private fun editObjectComment(item: ArObject, comment: String) {
        val controller = item.children
            .firstOrNull { o -> o.allComponents.any { c -> c is TextLabelController } }
            ?.allComponents
            ?.filterIsInstance<TextLabelController>()
            ?.firstOrNull()
        when {
            controller != null -> {
                controller.textLabel.text = comment
            }
            else -> {
                val paintValue = getValue(item)
                with(ArObjectFactory) { otherLayer.createLabel(comment, paintValue, item) }
            }
        }
    }

    // Reads the color of the first colored component, or of the material when there is none
    private fun getValue(item: ArObject): Int {
        // firstOrNull picks the earliest component, in the item's own order, that matches any of
        // the four types, and the when then dispatches on its type. Components [ArImageComponent,
        // TextLabelController] therefore yield the image color.
        when (val component = item.allComponents.firstOrNull { c ->
            c is TextLabelController ||
                    c is ArZOrderComponent ||
                    c is ArImageComponent ||
                    c is ArIndexComponent }) {
            is TextLabelController -> {
                return component.textLabel.color
            }
            is ArZOrderComponent -> {
                return component.color
            }
            is ArIndexComponent -> {
                return component.color
            }
            is ArImageComponent -> {
                return component.color
            }
            else -> {
                return item.material.color
            }
        }
    }

    /**
     * Uses the same choice of component as getValue, so a color read there is written back to the
     * same place.
     */
    private fun setValue(item: ArObject, newValue: Int) {
        when (val component = item.allComponents.firstOrNull { c ->
            c is TextLabelController ||
                    c is ArZOrderComponent ||
                    c is ArImageComponent ||
                    c is ArIndexComponent }) {
            is TextLabelController -> {
                component.textLabel.color = newValue
            }
            is ArZOrderComponent -> {
                component.color = newValue
            }
            is ArIndexComponent -> {
                component.color = newValue
            }
            is ArImageComponent -> {
                component.color = newValue
            }
            else -> {
                item.material.color = newValue
            }
        }
    }

    /**
     * Only the furniture, other and toolbox layers are recolored; walls, ceiling, floor and
     * indexed objects keep their colors. The selected item is skipped inside its own group and is
     * then resolved with the selected flag.
     */
    private fun deselectOthersInLayers(selectedItem: ArObject) {
        fun updateGroup(group: ArObjectGroup) {
            group.store.values.forEach { item ->
                if (item != selectedItem) {
                    val newColor = ColorMapper.instance.resolveColor(getValue(item), false)
                    setValue(item, newColor)
                }
            }
        }
        fun updateItem(item: ArObject, isSelected: Boolean) {
            val newColor = ColorMapper.instance.resolveColor(getValue(item), isSelected)
            setValue(item, newColor)
        }

        updateGroup(furnitureLayer)
        updateGroup(otherLayer)
        updateGroup(toolboxLayer)
        updateItem(selectedItem, true)
    }

    /**
     * The scene counts as empty when the floor, wall and furniture layers are all empty,
     * regardless of the ceiling, indexed and other layers. The subject emits only on a change.
     */
    private fun updateCreateState() {
        val emptyScene = view.emptySceneSubject
        val shouldCreate = floorLayer.store.isEmpty() &&
                wallLayer.store.isEmpty() &&
                furnitureLayer.store.isEmpty()
        if (emptyScene.value != shouldCreate) {
            emptyScene.onNext(shouldCreate)
        }
    }

    /**
     * Numbers labels 1..n in store iteration order. Objects without a TextRenderer are skipped and
     * take no number: of three objects where the middle one has none, the others get 1 and 2.
     */
    private fun refreshLayerIndexes(layer: ArObjectGroup) {
        val indexComponents = ArrayList<TextRenderer>()
        for ((_, obj) in layer.store.entries) {
            val index = obj.allComponents.filterIsInstance<TextRenderer>().firstOrNull()
            index?.let { indexComponents.add(it) }
        }
        indexComponents.forEachIndexed { i, it ->
            it.setValue(i + 1)
        }
    }

    fun createSceneJob(): Job {
        // The contract receives the layers it fills and the four request flows, and runs on scope.
        val contract = CreationFactory.create(context, arScene, ceilingLayer, furnitureLayer, indexedLayer, wallLayer, createRequests, moveEvents, endEvents, cancelEvents, scope, 12)
        val sender = view
        // Each created object's id is parsed to an Int before the success reply.
        val created = contract.createdFlow
            .map { it.arObject.bindings.id!!.toInt() }
            .onEach(sender::sendCreateObjectSuccess)
        // Moving events get no answer, so only removals send cancel success.
        val removed = contract.removedFlow
            .onEach { sender.sendCancelCreateSuccess() }
        val warningFlow = contract.upFlow
            .onEach { ObjectErrorCode.CreateObjectNotFinish.let { code -> sender.sendCreateObjectFail(code.code, "", code.message) } }
        val limitFlow = contract.creatingFlow
            .onEach { ObjectErrorCode.CreateObjectOverflow.let { code -> sender.sendCreateObjectFail(code.code, "", code.message) } }
        val endErrorFlow = contract.cancelFlow
            .onEach { ObjectErrorCode.CreateObjectAlreadyEnd.let { code -> sender.sendCreateObjectFail(code.code, "", code.message) } }
        // collect() with no action only drives the five flows, so each onEach reply runs as its
        // value passes. The job runs until scope is cancelled.
        return scope.launch {
            merge(created, removed, warningFlow, limitFlow, endErrorFlow).collect()
        }
    }

    /** Cancels the collecting job and the pending emits, and ends the thread they share. */
    fun release() {
        scope.cancel()
        dispatcher.close()
    }

    fun createObject(shape: Int, color: Int, position: ScreenPosition) {
        // The call returns at once, and the outcome arrives later as a reply from the job in
        // createSceneJob. After release, launching on the cancelled scope does nothing.
        scope.launch {
            createRequests.emit(CreationContract.Args(shape, color, position))
        }
    }

    fun cancelCreateObject() {
        scope.launch { cancelEvents.emit(Unit) }
    }

    fun endCreateObject(screenPosition: ScreenPosition) {
        scope.launch { endEvents.emit(screenPosition) }
    }

    fun moveCreateObject(screenPosition: ScreenPosition) {
        scope.launch {
            moveEvents.emit(screenPosition)
        }
    }

    /**
     * Target 0 edits every wall and furniture object. On failure, the edit error message is sent
     * without the target substituted.
     */
    fun editObjectComment(target: Int, comment: String) {
        val result = when (target) {
            0 -> {
                val wallValues = wallLayer.store.values
                wallValues.forEach { editObjectComment(it, comment) }
                val furnitureValues = furnitureLayer.store.values
                furnitureValues.forEach { editObjectComment(it, comment) }
                wallValues.size + furnitureValues.size
            }

            -1 -> {
                val selectedObj = selectedObjects.firstOrNull()
                if (selectedObj != null) {
                    editObjectComment(selectedObj, comment)
                    1
                } else {
                    0 // not found objects
                }
            }

            else -> {
                val item = target.toString()
                val entry = wallLayer.store[item]
                    ?: furnitureLayer.store[item]
                when (entry) {
                    null -> {
                        0
                    }
                    else -> {
                        editObjectComment(entry, comment)
                        1
                    }
                }
            }
        }
        when (result > 0) {
            true -> {
                view.sendEditCommentSuccess(target)
            }
            else -> {
                val code = ObjectErrorCode.EditNoTag
                view.sendEditCommentFail(code.code, "", code.message)
            }
        }
    }
}
