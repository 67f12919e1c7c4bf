/*
 * Carries the fixed scene state plus the AR object currently being modelled into each node's
 * onModelingArgs. The scene is set at construction, while arObject is set per object through
 * setArObject, which must happen before getArObject is called.
 */
package app.ar.modeling;

import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObject;

import kotlin.jvm.internal.Intrinsics;

public final class ModelingArgs {
    private final ArFrameState scene;
    public ArObject arObject;

    public ModelingArgs(ArFrameState scene) {
        this.scene = scene;
    }

    public final ArObject getArObject() {
        ArObject arObject2 = this.arObject;
        if (arObject2 != null) {
            return arObject2;
        }
        // Reading before arObject is set throws Kotlin's uninitialized-property exception, so the
        // null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("arObject");
        return null;
    }

    public final ArFrameState getScene() {
        return this.scene;
    }

    public final void setArObject(ArObject arObject2) {
        this.arObject = arObject2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelingArgs)) {
            return false;
        }
        // Equality and the hash use only scene, so two instances that hold different arObject
        // values still compare equal.
        return Intrinsics.areEqual(this.scene, ((ModelingArgs) obj).scene);
    }

    public int hashCode() {
        return this.scene.hashCode();
    }

    public String toString() {
        return "ModelingArgs(scene=" + this.scene + ')';
    }
}
