/*
 * Holds a scene's set of layers and the set of pipeline nodes drawn from those layers. setLayers
 * and setPipelines only assign, and LayerNode calls them to keep both sets in step with its
 * children. updateLayers attaches and detaches layers by calling each LayerNode's setScene.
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

public final class SceneNode<S extends ArLayerContent<S, L, O>, L extends NodeMeta<S, L, O>, O extends Node<S, L, O>> implements GraphMeta {
    private Set<? extends L> layers;

    private final S self;

    private Set<? extends O> pipelines;

    public SceneNode(Set<? extends L> layers, S self, Set<? extends O> pipelines) {
        Intrinsics.checkNotNullParameter(layers, "layers");
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(pipelines, "pipelines");
        this.layers = layers;
        this.self = self;
        this.pipelines = pipelines;
    }

    public final Set<L> getLayers() {
        return (Set<L>)this.layers;
    }

    public final Set<O> getPipelines() {
        return (Set<O>)this.pipelines;
    }

    public final void setLayers(Set<? extends L> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.layers = set;
    }

    public final void setPipelines(Set<? extends O> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.pipelines = set;
    }

    /*
      Sets this scene on the layers that are added and clears the scene of the layers that are removed.
     */
    public final void updateLayers(Set<? extends L> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Set<? extends L> current = this.layers;
        // Only the very same set object returns early; an equal but distinct set still runs both
        // diffs, which then find nothing.
        if (value == current) {
            return;
        }

        // this.layers is not assigned here; each setScene edits it. Example: layers {a,b} and
        // value {b,c}. c.setScene adds c and its children's pipelines, giving {a,b,c}; that set
        // minus value is {a}, and a.setScene(null) removes it, ending at {b,c}.
        Iterator iterator = SetsKt.minus(value, current).iterator();
        while (iterator.hasNext()) {
            LayerNode layerNode = (LayerNode) ((NodeMeta) iterator.next()).getMeta();
            // A layer that belonged to another scene is first taken out of that scene by setScene.
            layerNode.setScene(this.self);
        }

        Iterator removedIterator = SetsKt.minus(this.layers, value).iterator();
        while (removedIterator.hasNext()) {
            LayerNode layerNode = (LayerNode) ((NodeMeta) removedIterator.next()).getMeta();
            layerNode.setScene(null);
        }

    }

    /**
     * Equality and the hash cover layers, self and pipelines.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneNode)) {
            return false;
        }
        SceneNode other2 = (SceneNode)other;
        if (!Intrinsics.areEqual(this.layers, other2.layers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.self, other2.self)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pipelines, other2.pipelines)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.layers.hashCode() * 31 + this.self.hashCode()) * 31 + this.pipelines.hashCode();
    }

    @Override
    public String toString() {
        return "SceneNode(layers=" + this.layers + ", self=" + this.self + ", pipelines=" + this.pipelines + ')';
    }

    // Bits of mask mark the arguments that take their default value
    public SceneNode(Set layers, ArLayerContent self, Set pipelines, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 4 default layers and pipelines to empty sets; self has no default, so bit 2
        // is not read.
        this((mask & 1) != 0 ? SetsKt.emptySet() : layers, (S) self, (mask & 4) != 0 ? SetsKt.emptySet() : pipelines);
    }

}
