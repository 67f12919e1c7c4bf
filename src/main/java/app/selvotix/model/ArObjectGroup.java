/*
 * Holds AR objects under one scene, together with four flags. Objects reach the group in two ways.
 * addArObject and removeArObject go straight to the LayerNode store. putArObject, removeById and
 * clear rebuild the id-keyed map read from getArObjects and write it back through setArObjects,
 * and both of those are backed by NodeMeta.DefaultImpls. The mutators return this, so calls can be
 * chained.
 */
package app.selvotix.model;

import scene.graph.LayerNode;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import layer.ArLayerContent;
import layer.NodeMeta;

/**
 * The pending, enabled, visible and locked flags are fixed by the constructor; of the four, only
 * visible has a setter.
 */
public final class ArObjectGroup implements NodeMeta<ArScene, ArObjectGroup, ArObject> {
    private boolean enabled;
    private boolean locked;
    private boolean pending;
    /**
     * Created once in the four-flag constructor and never replaced, so getStore and getPending
     * always hand out this same object.
     */
    private final LayerNode<ArScene, ArObjectGroup, ArObject> store;
    private boolean visible;

    public ArObjectGroup() {
        // Mask 15 sets all four bits, so a group made with no arguments starts pending, enabled,
        // visible and locked.
        this(false, false, false, false, 15, null);
    }

    public final ArObjectGroup addArObject(ArObject arObject) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        getStore().addChild(arObject);
        return this;
    }

    public final ArObjectGroup putArObject(String id, ArObject arObject) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        // MapsKt.plus returns a new map, and an id that is already present is overwritten with the
        // new object. The group's map is then replaced as a whole, not edited.
        setArObjects(MapsKt.plus(getArObjects(), TuplesKt.to(id, arObject)));
        return this;
    }

    public final void clear() {
        // Empties only the id-keyed map through setArObjects; no store call is made here.
        setArObjects(MapsKt.emptyMap());
    }

    public Map<String, ArObject> getArObjects() {
        return NodeMeta.DefaultImpls.getArObjects(this);
    }

    /** The store that takes new objects (and hands out their ids). */
    public final LayerNode<ArScene, ArObjectGroup, ArObject> getPending() {
        return this.store;
    }

    /** The scene the group is placed in (its transform). */
    public final ArScene getTransform() {
        return getScene();
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public LayerNode<ArScene, ArObjectGroup, ArObject> getStore() {
        return this.store;
    }

    public ArScene getScene() {
        return NodeMeta.DefaultImpls.getScene(this);
    }

    public ArLayerContent getLayerContent() {
        return getScene();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ArObjectGroup removeArObject(ArObject arObject) {
        Intrinsics.checkNotNullParameter(arObject, "arObject");
        getStore().removeChild(arObject);
        return this;
    }

    public final ArObjectGroup removeById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // MapsKt.minus returns a new map, so an id that is not present gives back a map with the
        // same entries.
        setArObjects(MapsKt.minus(getArObjects(), id));
        return this;
    }

    public void setArObjects(Map<String, ArObject> map) {
        NodeMeta.DefaultImpls.setArObjects(this, map);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void addListener(Function2<? super String, ? super ArObject, Unit> listener) {
        getStore().setOnChildAdded(listener);
    }

    /**
     * Installs the listener as the store's child-removed callback, the counterpart of the
     * child-added one that addListener sets.
     */
    public final void removeListener(Function2<? super String, ? super ArObject, Unit> listener) {
        getStore().setOnChildRemoved(listener);
    }

    public ArObjectGroup(boolean pending, boolean enabled, boolean visible, boolean locked) {
        this.pending = pending;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        // This group is passed to the new LayerNode while construction is still running, after all
        // four flags have been assigned.
        this.store = new LayerNode<>(null, null, this, 3, null);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ArObjectGroup(boolean pending, boolean enabled, boolean visible, boolean locked, int mask, DefaultConstructorMarker marker) {
        // Every default is true. For example, mask 15 with all arguments false gives four true
        // flags, while mask 0 keeps the arguments as given.
        this((mask & 1) != 0 ? true : pending, (mask & 2) != 0 ? true : enabled, (mask & 4) != 0 ? true : visible, (mask & 8) != 0 ? true : locked);
    }
}
