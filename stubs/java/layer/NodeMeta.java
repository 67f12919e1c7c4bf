/*
 * Stand-in for the maker's AR engine scene-graph types (package layer, not to be had): a layer of the
 * scene; its objects by id live in its LayerNode store.
 */
package layer;

import java.util.Map;
import node.MetaHolder;
import node.Node;
import scene.graph.LayerNode;

public interface NodeMeta<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> extends MetaHolder {
    LayerNode<S, L, O> getStore();

    @Override
    default LayerNode<S, L, O> getMeta() {
        return getStore();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> Map<String, O> getArObjects(NodeMeta<S, L, O> meta) {
            return meta.getStore().getChildren();
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> void setArObjects(NodeMeta<S, L, O> meta, Map<String, ? extends O> objects) {
            meta.getStore().setChildren(objects);
        }

        public static <S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> S getScene(NodeMeta<S, L, O> meta) {
            return meta.getStore().getScene();
        }
    }
}
