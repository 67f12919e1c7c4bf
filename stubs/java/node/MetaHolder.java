/*
 * Stand-in for the maker's AR engine scene-graph types (package node, not to be had): anything that
 * carries graph bookkeeping (a scene, a layer or an object).
 */
package node;

public interface MetaHolder {
    GraphMeta getMeta();
}
