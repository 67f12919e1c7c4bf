/*
 * Stand-in for the maker's AR engine component types (package component, not to be had; the renderer
 * draws with them on ARCore's GL surface, which cannot run here): a component an object may hold
 * several of.
 */
package component;

public interface RepeatableComponent {
}
