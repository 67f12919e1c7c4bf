/*
 * Stand-in for the maker's AR engine scene-graph types (package node, not to be had): the marker of a
 * node's graph bookkeeping (scene, layer and object nodes in scene/graph).
 */
package node;

public interface GraphMeta {
}
