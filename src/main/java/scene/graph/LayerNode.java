/*
 * Maintains one layer of a scene graph. The layer holds its child nodes in a map keyed by string
 * id, keeps each child's id and layer in step with that map, and mirrors the children into the
 * owning scene's pipeline set. Within this class, only addChild, removeChild and setChildren
 * assign children, and each also fires the optional added or removed listener and pulls nodes out
 * of any previous layer. setScene moves the layer and its children's pipelines between scenes;
 * SceneNode.updateLayers calls it.
 */
package scene.graph;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import layer.ArLayerContent;
import node.GraphMeta;
import node.IdGenerator;
import node.MetaHolder;
import node.Node;
import layer.NodeMeta;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class LayerNode<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> extends java.util.AbstractMap<String, O> implements GraphMeta {
    private S scene;

    /**
     * Adds and removes swap in a new map rather than editing this one, while setChildren stores
     * the caller's map itself.
     */
    private Map<String, ? extends O> children;

    private final L self;

    private IdGenerator idGenerator;

    private Function2<? super String, ? super O, Unit> childAddedListener;

    private Function2<? super String, ? super O, Unit> childRemovedListener;

    public LayerNode(S scene, Map<String, ? extends O> children, L self) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(children, "children");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "self");
        this.scene = scene;
        this.children = children;
        this.self = self;
        // The default generator scans upward from a counter for the first id that is not yet a
        // key, and does not advance on return. Example: with keys 0, 1 and 2 present and 0 then
        // removed, the next id is 3, not 0.
        this.idGenerator = new IdGenerator() {
            private int nextId;
            @Override
            public String generateId() {
                while (LayerNode.this.getChildren().keySet().contains(String.valueOf(nextId))) {
                    ++nextId;
                }
                return String.valueOf(nextId);
            }
        };
    }

    /**
     * These helpers serve setScene and setChildren, and each writes a new set back through
     * setPipelines.
     */
    private final void addScenePipelines(S target, Set<? extends O> items) {
        target.getMeta().setPipelines(CollectionsKt.toSet(SetsKt.plus(target.getMeta().getPipelines(), items)));
    }

    private final void removeScenePipeline(S target, O item) {
        target.getMeta().setPipelines(SetsKt.minus(target.getMeta().getPipelines(), item));
    }

    private final void removeScenePipelines(S target, Set<? extends O> items) {
        target.getMeta().setPipelines(SetsKt.minus(target.getMeta().getPipelines(), items));
    }

    public final void addChild(O child) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(child, "child");
        // The id is taken before the child leaves its old layer, so a child already in this layer
        // moves to a new key. Example: a child at "0", with keys {"0"}, gets "1", is removed from
        // "0", and is stored under "1".
        String id = this.idGenerator.generateId();
        MetaHolder oldLayer = child.getMeta().getLayer();
        // Leaving another layer goes through that layer's removeChild, so its removed listener
        // fires, its scene drops the child's pipeline and its map loses the entry.
        if (oldLayer != null) {
            LayerNode oldLayerNode = (LayerNode) oldLayer.getMeta();
            if (oldLayerNode != null) {
                oldLayerNode.removeChild(child);
            }
        }
        child.getMeta().setId(id);
        child.getMeta().setLayer(this.self);
        // The added listener runs after id and layer are set but before the child is in the map,
        // so getChildren() inside it does not yet show the child.
        Function2<? super String, ? super O, Unit> listener = this.childAddedListener;
        if (listener != null) {
            listener.invoke(id, child);
        }
        S currentScene = this.scene;
        if (currentScene != null) {
            currentScene.getMeta().setPipelines(CollectionsKt.toSet(SetsKt.plus(currentScene.getMeta().getPipelines(), child)));
        }
        // An existing entry under the same id is overwritten here without being detached, so an
        // IdGenerator must return unused keys.
        this.children = MapsKt.plus(this.children, TuplesKt.to(id, child));
    }

    /** The layer reads as the map of its children by id (callers look objects up in a layer's store). */
    @Override
    public Set<Map.Entry<String, O>> entrySet() {
        return getChildren().entrySet();
    }

    /**
     * The cast is unchecked. The result is the current field value, which later adds and removes
     * replace rather than modify.
     */
    public final Map<String, O> getChildren() {
        return (Map<String, O>)this.children;
    }

    public final S getScene() {
        return this.scene;
    }

    public final void removeChild(O child) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(child, "child");
        String id = child.getMeta().getId();
        L layer = child.getMeta().getLayer();
        // The child must be either detached or in this layer; any other layer throws
        // IllegalStateException.
        if (layer != null && !kotlin.jvm.internal.Intrinsics.areEqual(this.self, layer)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The listener sees the child while its id and layer are still set.
        Function2<? super String, ? super O, Unit> listener = this.childRemovedListener;
        if (listener != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(id);
            listener.invoke(id, child);
        }
        child.getMeta().setId(null);
        child.getMeta().setLayer(null);
        S currentScene = this.scene;
        if (currentScene != null) {
            currentScene.getMeta().setPipelines(SetsKt.minus(currentScene.getMeta().getPipelines(), child));
        }
        // A child with no id leaves the map as it is, though the step above still drops its
        // pipeline from the scene.
        if (id != null) {
            this.children = MapsKt.minus(this.children, id);
        }
    }

    /**
     * Equality and the hash use scene, children and self only, so listeners and the id generator
     * are ignored. Both results change whenever children or scene change.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerNode)) {
            return false;
        }
        LayerNode other2 = (LayerNode)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scene, other2.scene)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.children, other2.children)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.self, other2.self)) {
            return false;
        }
        return true;
    }

    public final void setIdGenerator(IdGenerator idGenerator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idGenerator, "<set-?>");
        this.idGenerator = idGenerator;
    }

    @Override
    public int hashCode() {
        S s = this.scene;
        return (((s == null ? 0 : s.hashCode()) * 31 + this.children.hashCode()) * 31 + this.self.hashCode());
    }

    /**
     * Passing null removes a listener; both listeners receive the child's id and the node.
     */
    public final void setOnChildAdded(Function2<? super String, ? super O, Unit> listener) {
        this.childAddedListener = listener;
    }

    public final void setOnChildRemoved(Function2<? super String, ? super O, Unit> listener) {
        this.childRemovedListener = listener;
    }

    /**
     * Reassigns the scene's pipelines through CollectionsKt.N. ObjectNode.setParent calls this after a
     * parent change.
     */
    public final void refreshScene() {
        S currentScene = this.scene;
        if (currentScene != null) {
            // The contents stay the same; only a new set instance reaches setPipelines.
            currentScene.getMeta().setPipelines(CollectionsKt.toSet(currentScene.getMeta().getPipelines()));
        }
    }

    /**
     Replacing the children map triggers the following:
     * Clear the id & layer of the removed nodes and call childRemovedListener with them
     * Detach the added nodes from their previous layer, set their id & layer and call childAddedListener with them
     * Update the pipelines of the scene
     */
    public final void setChildren(Map<String, ? extends O> value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // Changes are judged by key alone. Example: current {"0":a,"1":b} and value {"1":c,"2":d}
        // give removed {"0":a} and added {"2":d}. Key "1" counts as unchanged, so c gets no
        // listener call or meta update and b keeps its id and layer.
        Map removed = MapsKt.minus(this.children, value.keySet());
        Map added = MapsKt.minus(value, this.children.keySet());
        for (Map.Entry entry : (Set<Map.Entry>) removed.entrySet()) {
            String key = (String) entry.getKey();
            O node = (O) entry.getValue();
            Function2<? super String, ? super O, Unit> removedListener = this.childRemovedListener;
            if (removedListener != null) {
                removedListener.invoke(key, node);
            }
            node.getMeta().setId(null);
            node.getMeta().setLayer(null);
        }
        for (Map.Entry entry : (Set<Map.Entry>) added.entrySet()) {
            String key = (String) entry.getKey();
            O node = (O) entry.getValue();
            MetaHolder oldLayer = node.getMeta().getLayer();
            // A node from another layer is detached inline rather than through removeChild. The
            // old layer's removed listener runs, its scene loses the pipeline and its map loses
            // the old id, without the layer check that removeChild makes.
            if (oldLayer != null) {
                String oldId = node.getMeta().getId();
                LayerNode oldLayerNode = (LayerNode) oldLayer.getMeta();
                Function2 oldRemovedListener = oldLayerNode.childRemovedListener;
                if (oldRemovedListener != null) {
                    oldRemovedListener.invoke(oldId, node);
                }
                ArLayerContent oldScene = oldLayerNode.scene;
                if (oldScene != null) {
                    removeScenePipeline((S) oldScene, node);
                }
                oldLayerNode.children = MapsKt.minus(oldLayerNode.children, oldId);
            }
            node.getMeta().setId(key);
            node.getMeta().setLayer(this.self);
            Function2<? super String, ? super O, Unit> addedListener = this.childAddedListener;
            if (addedListener != null) {
                addedListener.invoke(key, node);
            }
        }
        S currentScene = this.scene;
        if (currentScene != null) {
            // The scene is updated once for the whole batch: removed nodes go out, then added
            // nodes come in.
            currentScene.getMeta().setPipelines(CollectionsKt.toSet(SetsKt.plus(SetsKt.minus(currentScene.getMeta().getPipelines(), removed.values()), added.values())));
        }
        this.children = value;
    }

    /**
     Changing the scene triggers the following:
     * Remove this layer and the pipelines of its children from the current scene
     * If the new scene is not null, add this layer and the pipelines of its children to it
     * Set the new scene (can be null)
     */
    public final void setScene(S value) {
        // Removal runs before addition, so setting the same scene again takes the layer and its
        // pipelines out and puts them back, ending as before; no child listeners fire.
        S oldScene = this.scene;
        if (oldScene != null) {
            oldScene.getMeta().setLayers(SetsKt.minus(oldScene.getMeta().getLayers(), this.self));
            this.removeScenePipelines(oldScene, CollectionsKt.toSet(this.children.values()));
        }
        if (value != null) {
            value.getMeta().setLayers(SetsKt.plus(value.getMeta().getLayers(), this.self));
            this.addScenePipelines(value, CollectionsKt.toSet(this.children.values()));
        }
        this.scene = value;
    }

    @Override
    public String toString() {
        return "LayerNode(scene=" + this.scene + ", children=" + this.children + ", self=" + this.self + ')';
    }

    // Bits of mask mark the arguments that take their default value
    public LayerNode(ArLayerContent scene, Map children, NodeMeta self, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 makes scene null and children an empty map, and mask 0 keeps both
        // arguments; self has no default.
        this((S) ((mask & 1) != 0 ? null : scene), (mask & 2) != 0 ? MapsKt.emptyMap() : children, (L) self);
    }

}
