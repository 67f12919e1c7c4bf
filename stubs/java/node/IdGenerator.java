/*
 * Stand-in for the maker's AR engine scene-graph types (package node, not to be had): hands out the id
 * a layer gives the next object added to it.
 */
package node;

public interface IdGenerator {
    String generateId();
}
