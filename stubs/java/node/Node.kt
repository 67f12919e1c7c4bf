/*
 * Stand-in for the maker's AR engine scene-graph types (package node, not to be had): an object of the
 * scene graph; its bookkeeping (id, layer, parent, children) is its ObjectNode.
 */
package node

import layer.ArLayerContent
import layer.NodeMeta
import scene.graph.ObjectNode

interface Node<S : ArLayerContent<S, L, O>, L : NodeMeta<S, L, O>, O : Node<S, L, O>> : MetaHolder {
    val bindings: ObjectNode<S, L, O>

    override fun getMeta(): ObjectNode<S, L, O> = bindings
}
