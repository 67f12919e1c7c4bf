/*
 * Stand-in for the maker's AR engine scene-graph types (package node, not to be had): an object of the
 * scene graph; its bookkeeping (id, layer, parent, children) is its ObjectNode.
 */
package node;

import layer.ArLayerContent;
import layer.NodeMeta;
import scene.graph.ObjectNode;

public interface Node<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> extends MetaHolder {
    ObjectNode<S, L, O> getBindings();

    @Override
    default ObjectNode<S, L, O> getMeta() {
        return getBindings();
    }
}
