/*
 * Stand-in for the maker's AR engine scene-graph types (package layer, not to be had): the scene, which
 * holds its layers (and through them the objects) in its SceneNode container.
 */
package layer;

import java.util.LinkedHashSet;
import java.util.Set;
import node.MetaHolder;
import node.Node;
import scene.graph.SceneNode;

public interface ArLayerContent<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> extends MetaHolder {
    SceneNode<S, L, O> getContainer();

    @Override
    default SceneNode<S, L, O> getMeta() {
        return getContainer();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> Set<L> getGroups(ArLayerContent<S, L, O> content) {
            return content.getContainer().getLayers();
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> void setGroups(ArLayerContent<S, L, O> content, Set<? extends L> groups) {
            content.getContainer().updateLayers(groups);
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> Set<O> getArObjects(ArLayerContent<S, L, O> content) {
            Set<O> objects = new LinkedHashSet<>();
            for (L layer : content.getContainer().getLayers()) {
                objects.addAll(layer.getStore().getChildren().values());
            }
            return objects;
        }
    }
}
