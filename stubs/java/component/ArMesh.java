/*
 * Stand-in for the maker's AR engine component types (package component, not to be had; the renderer
 * draws with them on ARCore's GL surface, which cannot run here): an object's mesh. Here a plain
 * mesh with no GL buffers (nothing is drawn); the project's GL meshes stay out of the build.
 */
package component;

import app.ar.modeling.ArNode;

public class ArMesh extends ArNode {
}
