package app.selvotix.model

import scene.graph.ObjectNode
import component.ArMaterial
import component.ArMesh
import app.ar.modeling.ArObjectNode
import app.ar.modeling.BindingArgs
import component.Component
import app.ar.modeling.MeshArObject
import component.ModelComponent
import component.Modeling
import component.ModelingArgs
import component.RepeatableComponent
import matrix.Matrix44
import matrix.Quaternion
import matrix.Vector3
import node.Node
import render.RenderComponent

class ArObject(
        val material: ArMaterial = ArMaterial(),
        val mesh: ArMesh = MeshArObject(),
        val modeling: Modeling = ArObjectNode()) : ArObjectConfigurable, Node<ArObjectBindings, ArObjectScope, ArObject> {

    var renderComponent: RenderComponent? = null
        private set
    var drawOrder: Int = 0
    private val pose = ArTransform()
    override val bindings = ObjectNode<ArObjectBindings, ArObjectScope, ArObject>(owner = this)
    var modelComponents: Set<ModelComponent> = emptySet()
        private set
    var allComponents: Set<Component> = emptySet()
        private set

    var visible = true

    // Components taken by the last update(), reused by bind()
    private var pendingComponents: Set<Component> = emptySet()

    override val transform: ArTransform get() = pose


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

    override fun toString(): String = "\$${bindings.id!!}:{super.toString()}"
}
