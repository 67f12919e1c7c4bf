/*
 * Tracks one node's place in the scene graph: its layer and id, which LayerNode sets, its parent,
 * its child set and its depth below a root. setParent edits links at both ends, recomputes depths
 * down the subtree and then asks the layer to refresh its scene's pipelines.
 */
package scene.graph;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import layer.ArLayerContent;
import node.GraphMeta;
import node.Node;
import layer.NodeMeta;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class ObjectNode<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> implements GraphMeta {
    private L layer;

    private O parent;

    private String id;

    /**
     * Each change swaps in a new set through SetsKt.plus or minus; setParent edits both this set
     * and the parent's.
     */
    private Set<? extends O> children;

    private final O self;

    public ObjectNode(L layer, O parent, String id, Set<? extends O> children, O self) {
        this.layer = layer;
        this.parent = parent;
        this.id = id;
        this.children = children;
        this.self = self;
    }

    /**
     * Gives this node the depth and each child depth + 1, recursively. The walk stops at any node
     * whose depth already matches, so the subtree below that node is taken as correct. Example: 3
     * on a node at 0 with one child gives 3 and 4.
     */
    private final void updateDepth(int depth) {
        if (this.depth != depth) {
            Iterator<? extends O> iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((ObjectNode) iterator.next().getMeta()).updateDepth(depth + 1);
            }
            this.depth = depth;
        }
    }

    public final Set<O> getChildren() {
        return (Set<O>)this.children;
    }

    public final String getId() {
        return this.id;
    }

    /** The name the object is known by in its layer (its id). */
    public final String getName() {
        return this.id;
    }

    public final L getLayer() {
        return this.layer;
    }

    public final O getParent() {
        return this.parent;
    }

    public final int getDepth() {
        return this.depth;
    }
    /**
     * Starts at 0 and changes only through updateDepth, so a root stays at 0.
     */
    private int depth;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ObjectNode)) {
            return false;
        }
        ObjectNode other2 = (ObjectNode)other;
        if (!Intrinsics.areEqual(this.layer, other2.layer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent, other2.parent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.children, other2.children)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.self, other2.self)) {
            return false;
        }
        return true;
    }

    /**
     * Only the field changes; LayerNode updates its children map alongside this call and setLayer.
     */
    public final void setId(String string) {
        this.id = string;
    }

    public final void setLayer(L l) {
        this.layer = l;
    }

    @Override
    public int hashCode() {
        L l = this.layer;
        return (((((l == null ? 0 : l.hashCode()) * 31 + (this.parent == null ? 0 : this.parent.hashCode())) * 31 + (this.id == null ? 0 : this.id.hashCode())) * 31 + this.children.hashCode()) * 31 + this.self.hashCode());
    }

    public final void setParent(O newParent) {
        if (newParent != null) {
            // the new parent was a child of this node: detach it first to avoid a cycle
            if (newParent.getMeta().parent == this.self) {
                // The former child becomes a root at depth 0, and this node's depth is then based
                // on it. Example: with A the parent of B, A.setParent(B) makes B a root at 0,
                // takes B out of A's children and puts A at depth 1.
                newParent.getMeta().parent = null;
                ((ObjectNode) newParent.getMeta()).updateDepth(0);
            }
            newParent.getMeta().children = SetsKt.plus(newParent.getMeta().children, this.self);
        }
        O oldParent = this.parent;
        // The step is skipped when the parent is unchanged, so the plus above is not undone.
        if (oldParent != null && oldParent != newParent) {
            oldParent.getMeta().children = SetsKt.minus(oldParent.getMeta().children, this.self);
        }
        if (newParent != null) {
            this.children = SetsKt.minus(this.children, newParent);
        }
        ObjectNode parentNode;
        int parentDepth;
        // A null parent gives -1, which makes this node a root at depth 0.
        if (newParent != null && (parentNode = newParent.getMeta()) != null) {
            parentDepth = parentNode.depth;
        } else {
            parentDepth = -1;
        }
        this.updateDepth(parentDepth + 1);
        this.parent = newParent;
        L currentLayer = this.layer;
        // A node with no layer skips the pipelines refresh.
        if (currentLayer != null) {
            LayerNode layerNode = (LayerNode) currentLayer.getMeta();
            if (layerNode != null) {
                layerNode.refreshScene();
            }
        }
    }

    @Override
    public String toString() {
        return "ObjectNode(layer=" + this.layer + ", parent=" + this.parent + ", id=" + this.id + ", children=" + this.children + ", self=" + this.self + ')';
    }

    // Bits of mask mark the arguments that take their default value
    public ObjectNode(NodeMeta layer, Node parent, String id, Set children, Node self, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 default layer, parent and id to null and children to an empty set;
        // self is always used, so mask 15 keeps only self.
        this((L) ((mask & 1) != 0 ? null : layer), (O) ((mask & 2) != 0 ? null : parent), (mask & 4) != 0 ? null : id,
                (mask & 8) != 0 ? SetsKt.emptySet() : children, (O) self);
    }

}
