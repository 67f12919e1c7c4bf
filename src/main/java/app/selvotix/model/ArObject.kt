package app.selvotix.model

import scene.graph.ObjectNode
import app.ar.modeling.BitmapTexture as ArMaterial
import app.ar.modeling.GlArObject as ArMesh
import app.ar.modeling.ArObjectNode
import app.ar.modeling.BindingArgs
import app.ar.modeling.ArNode as Component
import app.ar.modeling.MeshArObject
import component.ModelComponent
import app.ar.modeling.ModelingBase as Modeling
import app.ar.modeling.ModelingArgs
import component.RepeatableComponent
import matrix.Matrix44
import matrix.Quaternion
import matrix.Vector3
import node.Node
import render.RenderComponent

class ArObject(
        val material: ArMaterial = ArMaterial(),
        val mesh: ArMesh = MeshArObject(),
        val modeling: Modeling = ArObjectNode()) : ArObjectConfigurable, Node<ArScene, ArObjectGroup, ArObject> {

    var renderComponent: RenderComponent? = null
        private set
    var drawOrder: Int = 0
    private val pose = ArTransform()
    override val bindings = ObjectNode<ArScene, ArObjectGroup, ArObject>(null, null, null, emptySet(), this)
    var modelComponents: Set<ModelComponent> = emptySet()
        private set
    var allComponents: Set<Component> = emptySet()
        private set

    private var shown = true

    // Components taken by the last update(), reused by bind()
    private var pendingComponents: Set<Component> = emptySet()

    override fun getTransform(): ArTransform = pose


    init {
        modeling.attach(this)
    }

    /** The object this one hangs from (its label or button anchor), or null. */
    var parent: ArObject?
        get() = bindings.parent
        set(value) = bindings.setParent(value)

    val children: Set<ArObject> get() = bindings.children

    /** The layer (group) the object is in, or null once removed. */
    val group: layer.NodeMeta<ArScene, ArObjectGroup, ArObject>? get() = bindings.layer

    fun getDescriptorBase(): layer.NodeMeta<ArScene, ArObjectGroup, ArObject>? = bindings.layer

    /** The anchor the object follows (its parent). */
    val node: ArObject? get() = parent

    val isVisible: Boolean get() = shown

    fun setVisible(visible: Boolean) {
        shown = visible
    }

    private var listeners: Set<(ArObject) -> Unit> = emptySet()

    /** Listeners told when the object's placement changes (null is ignored). */
    fun addListener(listener: ((ArObject) -> Unit)?) {
        if (listener != null) listeners += listener
    }

    fun removeListener(listener: ((ArObject) -> Unit)?) {
        if (listener != null) listeners -= listener
    }

    private fun moved() = listeners.forEach { it(this) }

    /** Sets the size (scale) of the object. */
    fun applyScale(scale: Vector3) {
        transform.size = scale
        moved()
    }

    /** Sets the position of the object (relative to its parent). */
    fun applyTransform(position: Vector3) {
        transform.position = position
        moved()
    }

    /** Sets the offset the object is drawn at from its position. */
    fun applyOffset(offset: Vector3) {
        transform.align = offset
    }

    /** Sets the rotation of the object. */
    fun applyDelta(rotation: Quaternion) {
        transform.rotation = rotation
        moved()
    }

    /** The object's own placement: position, rotation and size. */
    fun getLocalTransform(): Matrix44 = Matrix44().set(transform.position, transform.rotation, transform.scale)

    fun getInverseTransform(): Matrix44 = getLocalTransform().inverted()

    /** The offset the object is drawn at (its align). */
    fun getOffsetTransform(): Matrix44 = Matrix44().setTranslation(transform.align)

    /** The placement of the object in the world (through its parents). */
    fun getRootTransform(): Matrix44 {
        val local = getLocalTransform()
        return parent?.getRootTransform()?.times(local) ?: local
    }

    /** Half the object's extent (its size weighted per axis). */
    fun getWorldOffset(): Vector3 = transform.size.times(transform.sizeWeight).times(0.5f)

    /**
     * Mesh and material are fixed by the constructor, so they cannot be added here. A
     * RenderComponent fills one slot and replaces any earlier one. All other components go into
     * allComponents.
     */
    fun add(component: Component): ArObject {
        check(component !is MeshArObject)
        check(component !is ArMaterial)

        if (component is RenderComponent) {
            renderComponent = component
        } else {
            if (component is ModelComponent) {
                modelComponents += component
            }

            // A new component replaces those of the same class unless it is repeatable
            val newComponentSequence = sequence {
                // Classes are compared exactly, so a subclass never displaces its parent class.
                // When the new component is repeatable, every existing component is kept.
                yieldAll(allComponents.asSequence().filter { it::class.java != component::class.java || component is RepeatableComponent })
                yield(component)
            }
            // The set keeps insertion order, so a newly added component iterates last.
            allComponents = newComponentSequence.toSet()
        }

        return this
    }


    /**
     * Every component gets onModelingArgs before any onModeling runs. Each phase goes in the order
     * components, material, mesh, modeling.
     */
    fun update(modelingArgs: ModelingArgs) {
        drawOrder = 0

        val components = allComponents
        // This snapshot makes bind() reach exactly the components this update touched, even if add
        // or remove runs in between.
        pendingComponents = components

        components.forEach { it.onModelingArgs(modelingArgs) }
        material.onModelingArgs(modelingArgs)
        mesh.onModelingArgs(modelingArgs)
        modeling.onModelingArgs(modelingArgs)

        components.forEach { it.onModeling(modelingArgs, modeling) }
        material.onModeling(modelingArgs, modeling)
        mesh.onModeling(modelingArgs, modeling)
        modeling.onModeling(modelingArgs, modeling)
    }

    fun bind(bindingArgs: BindingArgs) {
        pendingComponents.forEach { it.onBind(bindingArgs) }
        material.onBind(bindingArgs)
        mesh.onBind(bindingArgs)
        modeling.onBind(bindingArgs)
    }

    fun toWorldPosition(localPosition: Vector3): Vector3 {
        // The local point gets w = 1 and is multiplied by this node's position, rotation and scale
        // matrix.
        var p = Vector3.from(Quaternion.from(localPosition, 1f) *
                Matrix44().set(transform.position, transform.rotation, transform.scale))

        parent?.also {
            // The parent chain is followed up to the root. A null result from a parent keeps the
            // point unchanged.
            p = it.toWorldPosition(p) ?: p
        }

        return p
    }

    fun remove(component: Component) {
        check(component !is MeshArObject)
        check(component !is ArMaterial)

        if (component is RenderComponent) {
            // Removing any RenderComponent empties the slot, even if a different instance is held.
            renderComponent = null
        } else {
            if (component is ModelComponent) {
                modelComponents -= component
            }

            allComponents -= component
        }
    }

    override fun toString(): String = "\$${bindings.id!!}:${super.toString()}"
}
