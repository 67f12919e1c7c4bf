/*
 * Base for modeling nodes that hold five matrices and recompute one of them, the transform, from
 * the object each modeling pass. attach records an object so its world and projected positions can
 * be read later, with fallbacks when nothing is attached. The constructor is private, so
 * subclasses exist only through the marker constructor, as the three nested classes use it.
 */
package app.ar.modeling;

import app.selvotix.model.ArObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import matrix.Matrix44;
import matrix.Vector3;

public abstract class ModelingBase extends ArNode {
    private final Matrix44 scale;
    private final Matrix44 rotation;
    private final Matrix44 transform;
    private final Matrix44 anchor;
    private final Matrix44 offset;

    private ModelingBase() {
        super();
        // Each matrix is built through the default-argument constructor with mask 1, so its first
        // parameter takes its default.
        scale = new Matrix44(null, 1, null);
        rotation = new Matrix44(null, 1, null);
        transform = new Matrix44(null, 1, null);
        anchor = new Matrix44(null, 1, null);
        offset = new Matrix44(null, 1, null);
    }

    @Override
    public void onModelingArgs(final ModelingArgs modelingArgs) {
        // The world offset is carried through the root transform to a position, which is composed
        // into transform together with the offset transform and that position mapped through the
        // local transform; the empty base hook is not called.
        final ArObject arObject = modelingArgs.getArObject();
        final Vector3 position = arObject.getRootTransform().transformVector(arObject.getWorldOffset());
        transform.composeTransform(position, arObject.getOffsetTransform(), arObject.getLocalTransform().transformVector(position));
    }

    public final Matrix44 getTransform() {
        return transform;
    }

    public final Matrix44 getRotation() {
        return rotation;
    }

    public final Matrix44 getScale() {
        return scale;
    }

    public final Matrix44 getAnchor() {
        return anchor;
    }

    public final Matrix44 getOffset() {
        return offset;
    }

    public ModelingBase(final DefaultConstructorMarker marker) {
        this();
    }

    private ArObject owner;

    /** The object this modeling places (set when the object is made). */
    public final void attach(final ArObject arObject) {
        owner = arObject;
    }

    /** Where the object's origin is in the world (through its parents). */
    public final Vector3 getWorldPosition() {
        // With no object attached this is the zero vector.
        return owner == null ? Vector3.Companion.zero() : owner.getRootTransform().transformPoint(Vector3.Companion.zero());
    }

    /** The object's origin as the scene's camera projects it (normalized device coordinates). */
    public final Vector3 getProjectedPosition() {
        final Vector3 world = getWorldPosition();
        // The descriptor base must be an ArObjectGroup or the cast throws; with no owner, group or
        // scene the world position is returned unprojected.
        final app.selvotix.model.ArObjectGroup group = owner == null ? null : (app.selvotix.model.ArObjectGroup) owner.getDescriptorBase();
        if (group == null || group.getScene() == null) {
            return world;
        }
        return group.getScene().getTransforms().getViewProjection().transformPoint(world);
    }

    /** Modeling of an object placed by its parent's modeling. */
    public static abstract class Placeholder extends ModelingBase {
        public Placeholder() {
            super(null);
        }
    }

    public static abstract class ArPlane extends ModelingBase {
        public ArPlane() {
            super(null);
        }
    }

    public static abstract class Default extends ModelingBase {
        public Default() {
            super(null);
        }
    }
}
