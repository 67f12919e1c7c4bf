package scene.graph;

import gf.p_2;

import hf.h_2;

import i9.ArLayerContent;
import i9.GraphMeta;
import i9.IdGenerator;
import i9.MetaHolder;
import i9.Node;
import i9.NodeMeta;

import java.util.Map;
import java.util.Set;

import te.t_2;
import te.z_2;

import ue.j0_2;
import ue.q0_2;
import ue.q_2;

/**
 * Graph data for a layer: its scene, children by id, and the NodeMeta it belongs to. Every change
 * also updates the scene's pipeline set.
 */
public final class LayerNode<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> implements GraphMeta {
    private S scene;

    private Map<String, ? extends O> children;

    private final L self;

    private IdGenerator idGenerator;

    private p_2<? super String, ? super O, z_2> childAddedListener;

    private p_2<? super String, ? super O, z_2> childRemovedListener;

    public LayerNode(S scene, Map<String, ? extends O> children, L self) {
        hf.p_2.h(children, "children");
        hf.p_2.h(self, "self");
        this.scene = scene;
        this.children = children;
        this.self = self;
        this.idGenerator = new IdGenerator() {
            private int nextId;
            @Override
            public String generateId() {
                // Returns the lowest free id starting from nextId, which never goes down, so freed
                // lower ids are not reused. For example, with keys {"0","1"} it returns "2". It
                // does not reserve the id, so calling it twice without adding gives the same
                // value.
                while (LayerNode.this.getChildren().keySet().contains(String.valueOf(nextId))) {
                    ++nextId;
                }
                return String.valueOf(nextId);
            }
        };
    }

    private final void addScenePipelines(S target, Set<? extends O> items) {
        target.getMeta().setPipelines(q_2.N(q0_2.g(target.getMeta().getPipelines(), items)));
    }

    private final void removeScenePipeline(S target, O item) {
        target.getMeta().setPipelines(q0_2.f(target.getMeta().getPipelines(), item));
    }

    private final void removeScenePipelines(S target, Set<? extends O> items) {
        target.getMeta().setPipelines(q0_2.e(target.getMeta().getPipelines(), items));
    }

    public final void addChild(O child) {
        hf.p_2.h(child, "child");
        // The id is taken before the child is detached from its old layer. If that old layer is
        // this one, the child gets a new id.
        String id = this.idGenerator.generateId();
        MetaHolder oldLayer = child.getMeta().getLayer();
        if (oldLayer != null) {
            LayerNode oldLayerNode = (LayerNode) oldLayer.getMeta();
            if (oldLayerNode != null) {
                oldLayerNode.removeChild(child);
            }
        }
        child.getMeta().setId(id);
        // Id and layer are set before the listener runs so it sees the attached state.
        // getChildren() does not contain the child until the last line.
        child.getMeta().setLayer(this.self);
        p_2<? super String, ? super O, z_2> listener = this.childAddedListener;
        if (listener != null) {
            listener.invoke(id, child);
        }
        S currentScene = this.scene;
        if (currentScene != null) {
            currentScene.getMeta().setPipelines(q_2.N(q0_2.h(currentScene.getMeta().getPipelines(), child)));
        }
        // The field is reassigned rather than changed in place, so maps handed out earlier by
        // getChildren() keep the old entries.
        this.children = j0_2.m(this.children, t_2.a(id, child));
    }

    public final Map<String, O> getChildren() {
        return (Map<String, O>)this.children;
    }

    public final S getScene() {
        return this.scene;
    }

    public final void removeChild(O child) {
        hf.p_2.h(child, "child");
        String id = child.getMeta().getId();
        L layer = child.getMeta().getLayer();
        // A child owned by another layer is rejected. A child with no layer passes and is still
        // removed from the listener, scene and map.
        if (layer != null && !hf.p_2.c(this.self, layer)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The listener runs before the id and layer are cleared, so it still sees them.
        p_2<? super String, ? super O, z_2> listener = this.childRemovedListener;
        if (listener != null) {
            hf.p_2.e(id);
            listener.invoke(id, child);
        }
        child.getMeta().setId(null);
        child.getMeta().setLayer(null);
        S currentScene = this.scene;
        if (currentScene != null) {
            currentScene.getMeta().setPipelines(q0_2.f(currentScene.getMeta().getPipelines(), child));
        }
        // A child without an id leaves the map unchanged.
        if (id != null) {
            this.children = j0_2.j(this.children, id);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerNode)) {
            return false;
        }
        LayerNode other2 = (LayerNode)other;
        if (!hf.p_2.c(this.scene, other2.scene)) {
            return false;
        }
        if (!hf.p_2.c(this.children, other2.children)) {
            return false;
        }
        if (!hf.p_2.c(this.self, other2.self)) {
            return false;
        }
        return true;
    }

    public final void setIdGenerator(IdGenerator idGenerator) {
        hf.p_2.h(idGenerator, "<set-?>");
        this.idGenerator = idGenerator;
    }

    @Override
    public int hashCode() {
        S s = this.scene;
        return (((s == null ? 0 : s.hashCode()) * 31 + this.children.hashCode()) * 31 + this.self.hashCode());
    }

    public final void setOnChildAdded(p_2<? super String, ? super O, z_2> listener) {
        this.childAddedListener = listener;
    }

    public final void setOnChildRemoved(p_2<? super String, ? super O, z_2> listener) {
        this.childRemovedListener = listener;
    }

    /**
     * Reassigns the scene's pipelines through q_2.N. ObjectNode.setParent calls this after a
     * parent change.
     */
    public final void refreshScene() {
        S currentScene = this.scene;
        if (currentScene != null) {
            currentScene.getMeta().setPipelines(q_2.N(currentScene.getMeta().getPipelines()));
        }
    }

    /**
     Replacing the children map triggers the following:
     * Clear the id & layer of the removed nodes and call childRemovedListener with them
     * Detach the added nodes from their previous layer, set their id & layer and call childAddedListener with them
     * Update the pipelines of the scene
     */
    public final void setChildren(Map<String, ? extends O> value) {
        hf.p_2.h(value, "value");
        // Removed nodes are handled first. Listeners run while the old map is still in place, and
        // the field is set only at the end.
        Map removed = j0_2.i(this.children, value.keySet());
        Map added = j0_2.i(value, this.children.keySet());
        for (Map.Entry entry : (Set<Map.Entry>) removed.entrySet()) {
            String key = (String) entry.getKey();
            O node = (O) entry.getValue();
            p_2<? super String, ? super O, z_2> removedListener = this.childRemovedListener;
            if (removedListener != null) {
                removedListener.invoke(key, node);
            }
            node.getMeta().setId(null);
            node.getMeta().setLayer(null);
        }
        // Added nodes keep the key from value; no id is generated. Their old layer is detached
        // inline, without removeChild's ownership check.
        for (Map.Entry entry : (Set<Map.Entry>) added.entrySet()) {
            String key = (String) entry.getKey();
            O node = (O) entry.getValue();
            MetaHolder oldLayer = node.getMeta().getLayer();
            if (oldLayer != null) {
                LayerNode oldLayerNode = (LayerNode) oldLayer.getMeta();
                p_2 oldRemovedListener = oldLayerNode.childRemovedListener;
                if (oldRemovedListener != null) {
                    oldRemovedListener.invoke(key, node);
                }
                ArLayerContent oldScene = oldLayerNode.scene;
                if (oldScene != null) {
                    removeScenePipeline((S) oldScene, node);
                }
                oldLayerNode.children = j0_2.j(oldLayerNode.children, key);
            }
            node.getMeta().setId(key);
            node.getMeta().setLayer(this.self);
            p_2<? super String, ? super O, z_2> addedListener = this.childAddedListener;
            if (addedListener != null) {
                addedListener.invoke(key, node);
            }
        }
        S currentScene = this.scene;
        if (currentScene != null) {
            // The scene is updated once for the whole change rather than per node.
            currentScene.getMeta().setPipelines(q_2.N(q0_2.g(q0_2.e(currentScene.getMeta().getPipelines(), removed.values()), added.values())));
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
        // The old scene is always left first, even when value is the same scene, so its layers and
        // pipelines are removed and then added again. Null only detaches.
        S oldScene = this.scene;
        if (oldScene != null) {
            oldScene.getMeta().setLayers(q0_2.f(oldScene.getMeta().getLayers(), this.self));
            this.removeScenePipelines(oldScene, q_2.z0(this.children.values()));
        }
        if (value != null) {
            value.getMeta().setLayers(q0_2.h(value.getMeta().getLayers(), this.self));
            this.addScenePipelines(value, q_2.z0(this.children.values()));
        }
        this.scene = value;
    }

    @Override
    public String toString() {
        return "LayerNode(scene=" + this.scene + ", children=" + this.children + ", self=" + this.self + ')';
    }

    // Bits of mask mark the arguments that take their default value
    public LayerNode(ArLayerContent scene, Map children, NodeMeta self, int mask, h_2 marker) {
        // For example, mask 3 gives a null scene and an empty children map; marker is not read.
        this((S) ((mask & 1) != 0 ? null : scene), (mask & 2) != 0 ? j0_2.e() : children, (L) self);
    }

}
